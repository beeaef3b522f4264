package app.ui.drawgesture

import androidx.compose.runtime.MutableState
import drawgesturemodel.DrawGestureUiState

// Lambda collecting state flow emission to update UI state
class CollectToStateLambda(
        private val state: MutableState<DrawGestureUiState>,
) {
    /**
     * Each emission replaces the whole UI state, so Compose recomposes whatever reads it.
     */
    suspend fun emit(value: DrawGestureUiState) {
        state.value = value
    }
}
