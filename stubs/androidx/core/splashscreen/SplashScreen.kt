// Stands in for core-splashscreen's SplashScreen (its Impl and Impl31): install() before the
// activity's setup, and a keep-on-screen condition that holds back the first drawn frame while it
// is true, as the library does through a pre-draw listener on the content view.
package androidx.core.splashscreen

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

class SplashScreen private constructor() {
    open class Impl(private val activity: Activity) {
        var installed = false
            private set

        open fun install() {
            installed = true
        }

        fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
            val content = activity.findViewById<View>(android.R.id.content)!!
            content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (condition.shouldKeepOnScreen()) return false
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    /** The API 31 splash; driven the same way. */
    class Impl31(activity: Activity) : Impl(activity)

    fun interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }
}
