package app.ui.selection

import androidx.compose.runtime.MutableState

/** A picker entry's click (kind 28): its key becomes the selection. */
class EntrySelected(private val kind: Int, private val selected: MutableState<String>, private val entry: Map.Entry<*, *>) : () -> Unit {
    override fun invoke() {
        selected.value = entry.key as String
    }
}
