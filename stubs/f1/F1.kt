// Stands in for androidx.compose.ui.unit's classes under their shortened names in f1
// (Constraints packed in a Long, Density, IntSize, IntOffset, LayoutDirection).
@file:Suppress("ClassName", "unused")

package f1

/** Constraints, packed 16 bits each: min width, max width, min height, max height (0xffff is infinite). */
class a_2(@JvmField val a: Long) {
    companion object {
        private const val INF = 0xffff

        private fun field(packed: Long, index: Int): Int = ((packed shr (16 * (3 - index))) and 0xffff).toInt()
        private fun unpack(value: Int) = if (value == INF) Int.MAX_VALUE else value
        private fun pack(value: Int) = if (value >= INF) INF else value

        @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            (pack(minWidth).toLong() shl 48) or (pack(maxWidth).toLong() shl 32) or (pack(minHeight).toLong() shl 16) or pack(maxHeight).toLong()

        @JvmStatic fun j(packed: Long): Int = unpack(field(packed, 0))
        @JvmStatic fun h(packed: Long): Int = unpack(field(packed, 1))
        @JvmStatic fun i(packed: Long): Int = unpack(field(packed, 2))
        @JvmStatic fun g(packed: Long): Int = unpack(field(packed, 3))

        /** copy(minWidth, maxWidth, minHeight, maxHeight); each set bit of [mask] keeps the old value. */
        @JvmStatic fun a(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = of(
            if (mask and 1 != 0) j(packed) else minWidth,
            if (mask and 2 != 0) h(packed) else maxWidth,
            if (mask and 4 != 0) i(packed) else minHeight,
            if (mask and 8 != 0) g(packed) else maxHeight,
        )
    }
}

typealias b_2 = androidx.compose.ui.unit.Density
typealias k_2 = androidx.compose.ui.unit.LayoutDirection

/** IntSize, boxed. */
class j_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is j_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
    }
}

/** IntOffset, boxed. */
class h_2(@JvmField val a: Long) {
    companion object {
        /** The sum of two packed offsets. */
        @JvmStatic fun d(first: Long, second: Long): Long {
            val x = (first shr 32).toInt() + (second shr 32).toInt()
            val y = first.toInt() + second.toInt()
            return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        }
    }
}

/** Velocity, packed as two floats. */
class o_2(@JvmField val a: Long) {
    /** minus. */
    fun d(other: o_2): o_2 = o_2(
        androidx.compose.ui.geometry.Offset(
            androidx.compose.ui.geometry.Offset(a).x - androidx.compose.ui.geometry.Offset(other.a).x,
            androidx.compose.ui.geometry.Offset(a).y - androidx.compose.ui.geometry.Offset(other.a).y,
        ).packedValue,
    )
}

/** IntRect: [a] left, [b] top, [c] right, [d] bottom; c() the width, b() the height. */
data class i_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    fun c(): Int = c - a
    fun b(): Int = d - b
}

/** DpOffset. */
object f_2 {
    @JvmStatic fun a(packed: Long): String =
        "(${Float.fromBits((packed shr 32).toInt())}.dp, ${Float.fromBits(packed.toInt())}.dp)"
}
