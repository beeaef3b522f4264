/*
 * Performs one of two actions chosen by variant, reading viewModel and webViewState as different
 * types in each. Variant 0 runs a LoadTopicsCoroutine built from the view model and a
 * CreateBackupFileLambda around the launcher; any other value steps back through WebView history
 * or runs a fallback.
 */
package app.assistant

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.callbacks.CreateBackupFileLambda
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.launch

class WebViewBackHandler(
    private val variant: Int,
    private val viewModel: Any,
    private val webViewState: Any
) {
    fun handleAction() {
        when (variant) {
            0 -> {
                val vm = viewModel as AssistantViewModel
                // viewModelScope cancels this coroutine when the view model is cleared.
                vm.viewModelScope.launch { LoadTopicsCoroutine(vm, CreateBackupFileLambda(webViewState as ActivityResultLauncher<Any?>, 12))() }
            }
            else -> {
                // Go back in the WebView history when possible, otherwise run the fallback callback
                @Suppress("UNCHECKED_CAST")
                val stateValue = webViewState as MutableState<WebView?>
                // A null WebView compares unequal to true, so it falls through to the fallback
                // callback.
                if (stateValue.value?.canGoBack() == true) {
                    stateValue.value?.goBack()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val callback = viewModel as (() -> Unit)
                    callback.invoke()
                }
            }
        }
    }
}
