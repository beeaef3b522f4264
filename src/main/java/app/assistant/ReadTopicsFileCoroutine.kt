/*
 * Reads the whole document at uri as UTF-8 text and passes it, together with topics, to the
 * store's restoreSnapshot.
 */
package app.assistant

import android.content.Context
import android.net.Uri
import app.sync.NewsSyncRepository
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.io.use
import kotlin.text.Charsets

internal class ReadTopicsFileCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: AssistantViewModel,
    private val topics: List<Any?>
) {
    suspend operator fun invoke() {
        // A null stream returns quietly, with nothing restored.
        val stream = context.contentResolver.openInputStream(uri) ?: return
        // use closes the stream even if reading or restoring throws.
        stream.use { input ->
            val text = BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { it.readText() }
            (viewModel.topicsStore as NewsSyncRepository).restoreSnapshot(text, topics)
        }
    }
}
