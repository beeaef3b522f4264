// Stands in for androidx.compose.ui.geometry's Offset and Rect under their names in s0: an offset
// is packed in a Long as in Compose.
@file:Suppress("ClassName")

package s0

import androidx.compose.ui.geometry.Offset

class c_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is c_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        /** copy: bit 1 of [mask] keeps the old x, bit 2 the old y. */
        @JvmStatic fun a(packed: Long, x: Float, y: Float, mask: Int): Long =
            Offset(if (mask and 1 != 0) Offset(packed).x else x, if (mask and 2 != 0) Offset(packed).y else y).packedValue

        @JvmStatic fun b(first: Long, second: Long): Boolean = first == second
        @JvmStatic fun d(packed: Long): Float = Offset(packed).x
        @JvmStatic fun e(packed: Long): Float = Offset(packed).y
    }
}

/** Rect: [a] left, [b] top, [c] right, [d] bottom. */
data class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
