// The app's empty and error screens, and async content.
package app.feature.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.sync.SyncItem
import app.topic.model.TopicEntity

object AsyncUtils {
    /** A stored topic row as the domain topic. */
    @JvmStatic fun toSnapshotItem(topic: TopicEntity): SyncItem = topic.toDomain()

    /** A screen with nothing to show: its title, centred. */
    @Composable @JvmStatic fun EmptyState(title: String) = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(title)
    }

    /** A text content, the composer and flags last: [text] in [modifier]. */
    @JvmStatic fun Content(text: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) = Box(modifier ?: Modifier) {
        Text(text)
    }

    /** A screen that failed to load: its title, centred, in the error colour. */
    @Composable @JvmStatic fun ErrorState(title: String) = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(title, color = MaterialTheme.colorScheme.error)
    }

    /** Async content, the composer and flags last: [content], then [overlay], in a box. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun AsyncContent(modifier: Modifier?, content: Any?, overlay: Any?, composer: Any?, changed: Int, default: Int) =
        Box(modifier ?: Modifier) {
            app.ui.compose.runContent(content, this, composer)
            app.ui.compose.runContent(overlay, this, composer)
        }
}
