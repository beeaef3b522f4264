// Stands in for androidx.compose.ui.input.pointer's PointerInputChange: its position, packed.

package androidx.compose.ui.input.pointer

class PointerInputChange(@JvmField val position: Long = 0L)
