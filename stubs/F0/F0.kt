// Stands in for androidx.compose.ui.input.pointer's PointerInputChange under its name F0.x_2.
package F0

class x_2(@JvmField val position: Long = 0L)
