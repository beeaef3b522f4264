/*
 * Draws the row at a given index of a lazy list, either as a picker over map entries or as a chip
 * row over strings, and marks it selected when it matches the shared selected state. Each row's
 * click handler is remembered per item, so it is reused across recompositions until the item
 * changes.
 */
package app.feature.bookmarks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.chip.ChipRow
import app.ui.picker.picker
import app.ui.selection.EntrySelected

class LazyItemContent(
    val items: List<*>,
    val selected: MutableState<String>,
    val kind: Int
) {

    // Kind 0 shows map entries, any other kind plain strings; each row is followed by an 8dp gap
    @Composable
    operator fun invoke(
        itemsScope: LazyItemScope,
        index: Int
    ) {
        when (kind) {
            0 -> {
                // Selection compares the entry's key, while the entry's value is the text shown
                // and must be a String.
                val entry = items[index] as Map.Entry<*, *>
                picker(
                    entry.value as String,
                    entry.key == selected.value,
                    remember(entry) { EntrySelected(28, selected, entry) }
                )
                Spacer(Modifier.height(8.dp))
            }
            else -> {
                val item = items[index] as String
                ChipRow(
                    item,
                    item == selected.value,
                    remember(item) { ActionLambda(0, selected, item) }
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
