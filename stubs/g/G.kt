// Stands in for Hilt's injection hook of DrawGestureActivity's base (g.m_2): it runs once the
// activity's context is there.
@file:Suppress("ClassName")

package g

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.ui.drawgesture.HiltActivityBase

class m_2(private val activity: HiltActivityBase, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            app.di.ActivityInjector.inject(activity)
        }
    }
}
