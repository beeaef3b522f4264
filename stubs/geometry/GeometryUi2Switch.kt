// Stands in for Compose's Offset as boxed, packed value with its accessors under its name geometry.OffsetValue.
package geometry

import androidx.compose.ui.geometry.Offset

data class OffsetValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun getX(packed: Long): Float = Offset(packed).x
        @JvmStatic fun getY(packed: Long): Float = Offset(packed).y
        @JvmStatic fun combine(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
    }
}
