// Stands in for androidx.compose.ui.graphics's compiled helpers under the name a_2.
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

object a_2 {
    /** Color.toArgb. */
    @JvmStatic fun A(color: Color): Int = color.toArgb()

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed. */
    @JvmStatic fun i(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** Matrix.setFrom: an Android matrix from the 4x4 values. */
    @JvmStatic fun t(matrix: android.graphics.Matrix, values: FloatArray) {
        matrix.setValues(floatArrayOf(values[0], values[4], values[12], values[1], values[5], values[13], values[3], values[7], values[15]))
    }

    /** RectF.toComposeRect. */
    @JvmStatic fun D(rect: android.graphics.RectF): androidx.compose.ui.geometry.Rect =
        androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom)
}
