// Stands in for androidx.compose.ui.unit's IntOffset packing under its name z0.b_2.
@file:Suppress("ClassName")

package z0

object b_2 {
    /** IntOffset(x, y), packed. */
    @JvmStatic fun b(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}
