/*
 * Reads the dragged thumb's packed Long offset out of a State; a value of any other type makes the
 * cast throw.
 */
package sg.telletia.gesturego.app.core.designsystem.component.scrollbar

import androidx.compose.runtime.State

object ScrollbarOffsets {
    /** The dragged thumb's offset, packed. */
    @JvmStatic
    fun draggedOffset(state: State<*>): Long = (state.value as s0.c_2).packedValue
}
