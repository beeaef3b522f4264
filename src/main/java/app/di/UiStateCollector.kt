/*
 * Mirrors the main view model's state into a Compose MutableState, for as long as the activity is
 * visible.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the main view model's UI state into [uiState] while [activity] is at least STARTED.
 */
class UiStateCollector(
    private val activity: ComponentActivity,
    private val uiState: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle cancels this collection when the activity falls below STARTED and
            // starts it again on return. Each restart gets the same view model instance from the
            // activity's store.
            ViewModelProvider(activity)[MainActivityViewModel::class.java].uiState.collect { uiState.value = it }
        }
    }
}
