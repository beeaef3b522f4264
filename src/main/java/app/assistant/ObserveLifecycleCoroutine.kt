/*
 * Attaches a new PermissionStateObserver to the owner's lifecycle, passing along the view model,
 * context, callback and four shared Compose states that it refreshes on resume.
 */
package app.assistant

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal class ObserveLifecycleCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AssistantViewModel,
    private val context: Context,
    private val onResult: (Any?) -> Unit,
    private val assistantState: MutableState<Boolean>,
    private val serviceEnabledState: MutableState<Boolean>,
    private val overlayState: MutableState<Boolean>,
    private val promptState: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val lifecycle = lifecycleOwner.lifecycle
        // Each call adds another observer, so repeated calls repeat the resume work; a lifecycle
        // that is already resumed delivers onResume to it at once.
        lifecycle.addObserver(
            PermissionStateObserver(viewModel, context, onResult, assistantState, serviceEnabledState, overlayState, promptState)
        )
    }
}
