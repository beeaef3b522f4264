/*
 * Collects the activity's UI state into a Compose state only while the activity's lifecycle is at
 * least started.
 */
package app.ui.drawgesture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.MutableState
import drawgesturemodel.DrawGestureUiState
import sg.telletia.gesturego.app.ui.DrawGestureActivity

// Lambda for repeating state collection on lifecycle STARTED
class RepeatOnStartedLambda(
        private val activity: DrawGestureActivity,
        private val state: MutableState<DrawGestureUiState>,
) {
    suspend fun run() {
        // Collection is cancelled when the lifecycle drops below STARTED and starts again with a
        // new collector when it returns. run suspends until the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectStateFlowLambda(activity, state).run()
        }
    }
}
