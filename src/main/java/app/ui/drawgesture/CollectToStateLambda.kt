package app.ui.drawgesture

import androidx.compose.runtime.MutableState
import app.di.UiState

// Lambda collecting state flow emission to update UI state
class CollectToStateLambda(
        private val state: MutableState<UiState>,
) {
    /**
     * Each emission replaces the whole UI state, so Compose recomposes whatever reads it.
     */
    suspend fun emit(value: UiState) {
        state.value = value
    }
}
