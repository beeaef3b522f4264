/*
 * Shows a snackbar that stays until it is dismissed, but only when a boolean state reads true at
 * the moment of the call.
 */
package app.ui.drawgesture

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Shows the message in a snackbar when the state is true. */
class ConditionalShowLambda(
        private val snackbarHostState: SnackbarHostState,
        private val message: String,
        private val enabled: State<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        // The state is read once per call, so later changes neither show nor hide the snackbar.
        if (enabled.value) {
            snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Indefinite)
        }
    }
}
