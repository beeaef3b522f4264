package app.assistant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadTopicsCoroutine(
    private val viewModel: AssistantViewModel,
    private val onLoaded: (String) -> Unit
) {
    suspend operator fun invoke() {
        // Runs on Dispatchers.IO, and the result is cast to String?; onLoaded fires only for non-null.
        val result = withContext(Dispatchers.IO) { FetchTopicsCoroutine(viewModel)() } as String?
        viewModel.snapshot = result
        val data = viewModel.snapshot
        if (data != null) {
            onLoaded(data)
        }
    }
}
