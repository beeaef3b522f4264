// Stands in for androidx.compose.ui.geometry's Offset in its boxed form under the name
// geometry.OffsetValue: [packedValue] the packed offset; the statics read and add packed ones.

package geometry

import androidx.compose.ui.geometry.Offset

data class OffsetValue(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun getX(packed: Long): Float = Offset(packed).x
        @JvmStatic fun getY(packed: Long): Float = Offset(packed).y
        @JvmStatic fun plus(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
    }
}
