// Stands in for androidx.compose.ui.geometry's Rect as the decompiled Java reads it (public float
// fields) under its name geometry.RectBounds.
// Stands in for androidx.compose.ui.geometry's Offset in its boxed form under the name
// geometry.PackedOffset: the same class as geometry.OffsetValue.
// Stands in for Compose's Offset as boxed, packed value with its accessors under its name geometry.OffsetValue.

package geometry

import androidx.compose.ui.geometry.Offset

class RectBounds(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
)

typealias PackedOffset = OffsetValue

data class OffsetValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun getX(packed: Long): Float = Offset(packed).x
        @JvmStatic fun getY(packed: Long): Float = Offset(packed).y
        @JvmStatic fun combine(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
    }
}
