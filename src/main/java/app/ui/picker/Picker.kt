package app.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One entry of a picker list; the selected one is marked. */
@Composable
fun picker(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(if (selected) "● $label" else "○ $label", Modifier.padding(8.dp).clickable(onClick = onClick))
}

/** The text at the start of a row. */
@Composable
fun LeadingText(text: String) {
    Text(text)
}
