// Stands in for androidx.compose.ui.graphics under its shortened names in t0 (Color boxed,
// RectangleShape, Shape).
@file:Suppress("ClassName", "unused")

package t0

import androidx.compose.ui.graphics.Color

/** Color, boxed. */
class x_2(@JvmField val a: Long) {
    companion object {
        /** copy(alpha). */
        @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color).copy(alpha = alpha).value

        /** convert to a colour space: colours stay in sRGB here. */
        @JvmStatic fun a(color: Long, space: Any?): Long = color

        /** The components: [h] red, [g] green, [e] blue, [d] alpha. */
        @JvmStatic fun h(color: Long): Float = Color(color).red
        @JvmStatic fun g(color: Long): Float = Color(color).green
        @JvmStatic fun e(color: Long): Float = Color(color).blue
        @JvmStatic fun d(color: Long): Float = Color(color).alpha
    }
}

typealias Y_2 = androidx.compose.ui.graphics.Shape

object T_2 {
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}

/** Matrix, as its 16 values. */
class J_2(@JvmField val values: FloatArray) {
    companion object {
        /** A new identity matrix's values. */
        @JvmStatic fun a(): FloatArray = FloatArray(16).also { d(it) }

        /** reset: the identity. */
        @JvmStatic fun d(values: FloatArray) {
            values.fill(0f)
            values[0] = 1f; values[5] = 1f; values[10] = 1f; values[15] = 1f
        }

        /** translate by (x, y, z). */
        @JvmStatic fun h(x: Float, y: Float, z: Float, values: FloatArray) {
            for (row in 0 until 4) {
                values[12 + row] += values[row] * x + values[4 + row] * y + values[8 + row] * z
            }
        }
    }
}

/** TransformOrigin, packed as two fractions. */
class d0_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun c(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
