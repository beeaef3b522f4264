// Stands in for androidx.compose.ui.geometry's Offset under its name s0.c_2 (boxed: [packedValue]
// the packed offset; the statics read, copy and compare packed ones).
@file:Suppress("ClassName")

package s0

import androidx.compose.ui.geometry.Offset

class c_2(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is c_2 && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()

    companion object {
        /** copy(x, y): bit 1 of [mask] keeps the old x, bit 2 the old y. */
        @JvmStatic fun copy(packed: Long, x: Float, y: Float, mask: Int): Long =
            Offset(if (mask and 1 != 0) Offset(packed).x else x, if (mask and 2 != 0) Offset(packed).y else y).packedValue

        @JvmStatic fun equals(first: Long, second: Long): Boolean = first == second
        @JvmStatic fun getX(packed: Long): Float = Offset(packed).x
        @JvmStatic fun getY(packed: Long): Float = Offset(packed).y
    }
}
