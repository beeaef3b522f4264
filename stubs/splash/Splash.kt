// Stands in for core-splashscreen's SplashScreen (its Impl and Impl31): install() before the
// activity's setup, and a keep-on-screen condition that holds back the first drawn frame while it
// is true, as the library does through a pre-draw listener on the content view.
package splash

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

open class SplashLauncher(private val activity: Activity) {
    var installed = false
        private set

    open fun install() {
        installed = true
    }

    fun keepOnScreen(condition: KeepOnScreenCondition) {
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
class SplashLauncher31(activity: Activity) : SplashLauncher(activity)

fun interface KeepOnScreenCondition {
    fun shouldKeepOnScreen(): Boolean
}
