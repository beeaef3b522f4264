package app.feature.foryou

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.screens.ToggleChip
import app.ui.TextContentLambda

@Composable private fun TopicButtonLabel(title: String, text: String, selected: Boolean, content: (String, Boolean) -> Unit, topicId: String) {
    Row(modifier = Modifier.padding(start = 12.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TopicTitle(title)
        Text(text, Modifier.padding(12.dp, 0.dp).weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall)
        // Remembered on content and topicId so the chip keeps the same lambda across
        // recompositions until either changes. The checked state is forwarded with topicId as the
        // key.
        val onClick = remember(content, topicId) { { checked: Boolean -> content(topicId, checked) } }
        ToggleChip(selected = selected, onClick = onClick, label = { TextContentLambda(text, 1)(currentComposer, 0) }, leadingIcon = { TextContentLambda(text, 4)(currentComposer, 0) })
    }
}
