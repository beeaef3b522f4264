// Stands in for androidx.compose.ui.text's TypefaceDirtyTracker under its name g.e_2: [w] the
// typeface the resolve result held when it was made.
// Stands in for Hilt's injection hook of DrawGestureActivity's base (g.m_2): it runs once the
// activity's context is there.
@file:Suppress("ClassName")

package g

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.ui.drawgesture.HiltActivityBase

class e_2(resolveResult: androidx.compose.runtime.State<Any?>, @JvmField val previous: Any?) {
    @JvmField val w: Any? = resolveResult.value
}

class m_2(private val activity: HiltActivityBase, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            app.di.ActivityInjector.inject(activity)
        }
    }
}
