package app.assistant

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImportTopicsCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: AssistantViewModel,
    private val topics: List<Any?>
) {
    suspend operator fun invoke() {
        // The file read runs on Dispatchers.IO; this suspends until the restore finishes.
        withContext(Dispatchers.IO) { ReadTopicsFileCoroutine(context, uri, viewModel, topics)() }
    }
}
