/*
 * Copies each value from the activity's view model flow into a Compose state holder.
 */
package app.ui.drawgesture

import androidx.compose.runtime.MutableState
import drawgesturemodel.DrawGestureUiState
import sg.telletia.gesturego.app.ui.DrawGestureActivity

// Lambda for collecting state flow changes
class CollectStateFlowLambda(
        private val activity: DrawGestureActivity,
        private val state: MutableState<DrawGestureUiState>,
) {
    /**
     * Suspends for as long as the flow keeps emitting, and stops when the caller is cancelled.
     */
    suspend fun run() {
        activity.viewModel.value.flow.collect(CollectToStateLambda(state)::emit)
    }
}
