/*
 * Selection shows only as a check-mark prefix, e.g. Maps reads ✓ Maps.
 */
package app.ui.chip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A selectable chip; the selected one is marked. */
@Composable
fun ChipRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // Padding comes before clickable, so the 8dp margin lies outside the click area.
    Text(if (selected) "✓ $label" else label, Modifier.padding(8.dp).clickable(onClick = onClick))
}
