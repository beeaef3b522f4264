// Stands in for androidx.compose.ui.graphics's Color and Matrix in their boxed forms under their
// names in t0; the code is the real classes'.
@file:Suppress("ClassName", "unused")

package t0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.convert

/** Color, boxed: [value] the packed colour; the statics copy, convert and read packed ones. */
class x_2(@JvmField val value: Long) {
    companion object {
        /** copy(alpha). */
        @JvmStatic fun copy(color: Long, alpha: Float): Long = Color(color).copy(alpha = alpha).value

        @JvmStatic fun convert(color: Long, colorSpace: ColorSpace): Long = Color(color).convert(colorSpace).value

        @JvmStatic fun getRed(color: Long): Float = Color(color).red
        @JvmStatic fun getGreen(color: Long): Float = Color(color).green
        @JvmStatic fun getBlue(color: Long): Float = Color(color).blue
        @JvmStatic fun getAlpha(color: Long): Float = Color(color).alpha
    }
}

/** Matrix, boxed: [values] its 16 values; the statics make, reset and translate values. */
class J_2(@JvmField val values: FloatArray) {
    companion object {
        /** A new identity matrix's values. */
        @JvmStatic fun Matrix(): FloatArray = androidx.compose.ui.graphics.Matrix().values

        @JvmStatic fun reset(values: FloatArray) = Matrix(values).reset()

        @JvmStatic fun translate(x: Float, y: Float, z: Float, values: FloatArray) = Matrix(values).translate(x, y, z)
    }
}
