/*
 * When invoked, writes the view model's snapshot text to the content URI, and writes nothing when
 * the snapshot is null.
 */
package app.assistant

import android.content.Context
import android.net.Uri
import java.io.OutputStreamWriter
import java.io.Writer

class WriteTextToUriLambda(val viewModel: AssistantViewModel, val context: Context, val uri: Uri) {
  suspend operator fun invoke() {
    val text = viewModel.snapshot ?: return
    // Nothing is written when the provider cannot open the target.
    context.contentResolver.openOutputStream(uri)?.use { stream ->
      val writer: Writer = OutputStreamWriter(stream)
      // Closing the writer flushes its buffered text into the stream; without that, the text could
      // be left unwritten.
      writer.use {
        it.write(text)
      }
    }
  }
}
