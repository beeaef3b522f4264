// Stands in for androidx.compose.ui.unit's Constraints, IntSize and IntOffset in their boxed forms,
// and IntRect, under their names in f1; the code is the real classes'.
@file:Suppress("ClassName", "unused")

package f1

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/** Constraints, boxed: [value] the packed constraints; the statics read and copy packed ones. */
class a_2(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun minWidth(packed: Long): Int = Constraints(packed).minWidth
        @JvmStatic fun maxWidth(packed: Long): Int = Constraints(packed).maxWidth
        @JvmStatic fun minHeight(packed: Long): Int = Constraints(packed).minHeight
        @JvmStatic fun maxHeight(packed: Long): Int = Constraints(packed).maxHeight

        /** copy(minWidth, maxWidth, minHeight, maxHeight); each set bit of [mask] keeps the old value. */
        @JvmStatic fun copy(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = Constraints(
            if (mask and 1 != 0) minWidth(packed) else minWidth,
            if (mask and 2 != 0) maxWidth(packed) else maxWidth,
            if (mask and 4 != 0) minHeight(packed) else minHeight,
            if (mask and 8 != 0) maxHeight(packed) else maxHeight,
        ).value
    }
}


/** IntSize, boxed: [packedValue] the packed size. */
class j_2(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is j_2 && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()

    companion object {
        /** Whether two packed sizes are equal. */
        @JvmStatic fun equals(first: Long, second: Long): Boolean = first == second
    }
}

/** IntOffset, boxed: [packedValue] the packed offset. */
class h_2(@JvmField val packedValue: Long) {
    companion object {
        /** The sum of two packed offsets. */
        @JvmStatic fun plus(first: Long, second: Long): Long = (IntOffset(first) + IntOffset(second)).packedValue
    }
}

/** IntRect; width() and height() its size. */
data class i_2(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    fun width(): Int = right - left
    fun height(): Int = bottom - top
}
