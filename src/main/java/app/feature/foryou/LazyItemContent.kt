/*
 * Renders one lazy-list row chosen by kind. Kind 0 reads the item as a NewsItem and shows its
 * topic as a topic button, and any other kind reads it as a String shown as a clickable headline.
 * itemContent is cast to the matching callback type, so it must agree with kind.
 */
package app.feature.foryou

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.NewsItem
import app.sync.SyncItem

@Composable fun LazyItemContent(kind: Int, items: List<Any>, itemContent: Any, index: Int) {
    when (kind) {
        0 -> {
            val newsItem = items[index] as NewsItem
            val topic: SyncItem = newsItem.topic
            TopicButton(topic.title, topic.id, topic.imageUrl, newsItem.selected, itemContent as (String, Boolean) -> Unit)
        }
        else -> {
            val label = items[index] as String
            val onItemClick = itemContent as (String) -> Unit
            // Keyed on the callback and label, so the click lambda stays the same across
            // recompositions.
            val onClick = remember(onItemClick, label) { { onItemClick(label) } }
            Text(text = label, modifier = Modifier.padding(vertical = 16.dp).clickable(onClick = onClick).fillMaxWidth(), style = MaterialTheme.typography.headlineSmall)
        }
    }
}
