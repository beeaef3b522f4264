// Stands in for Hilt's context-available hook that injects an activity once its context is there.
package glue

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.di.InjectingActivity

class ContextAvailableHook(private val activity: InjectingActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            app.di.ActivityInjector.inject(activity)
        }
    }
}
