package ixlatra

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.sync.NewsItem

/**
 * A topic's row in the topics block (item scope, composer, flags): a click opens [topicId], the
 * box selects it; the selected topic's [content] follows its row.
 */
internal class TopicRow(
    private val item: NewsItem,
    private val onSelect: (String) -> Unit,
    private val selectedTopic: String,
    private val onClick: (String) -> Unit,
    private val topicId: String,
    private val content: @Composable () -> Unit,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        Row(Modifier.clickable { onClick(topicId) }, verticalAlignment = Alignment.CenterVertically) {
            Text(item.topic.name)
            Checkbox(topicId == selectedTopic, { onSelect(topicId) })
        }
        if (topicId == selectedTopic) content()
    }
}
