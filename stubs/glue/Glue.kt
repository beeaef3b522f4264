// Stands in for Hilt's context-available hook of the activity bases: once the activity's context is
// there, it injects the activity (kind 1 an InjectingActivity, kind 2 a HiltActivityBase) if it
// isn't injected yet.
package glue

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import app.di.InjectingActivity
import app.ui.drawgesture.HiltActivityBase

class ContextAvailableHook private constructor(private val activity: ComponentActivity, private val kind: Int) : OnContextAvailableListener {
    constructor(activity: InjectingActivity, kind: Int) : this(activity as ComponentActivity, kind)

    constructor(activity: HiltActivityBase, kind: Int) : this(activity as ComponentActivity, kind)

    override fun onContextAvailable(context: Context) {
        when (kind) {
            1 -> {
                val activity = activity as InjectingActivity
                if (!activity.injected) {
                    activity.injected = true
                    app.di.ActivityInjector.inject(activity)
                }
            }
            else -> {
                val activity = activity as HiltActivityBase
                if (!activity.injected) {
                    activity.injected = true
                    app.di.ActivityInjector.inject(activity)
                }
            }
        }
    }
}
