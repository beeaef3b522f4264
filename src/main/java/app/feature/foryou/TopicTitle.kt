package app.feature.foryou

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A topic's title at the start of its row. */
@Composable
fun TopicTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium)
}
