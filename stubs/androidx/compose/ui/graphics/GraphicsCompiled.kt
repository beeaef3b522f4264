// Stands in for androidx.compose.ui.graphics's toArgb, TransformOrigin(x, y), Matrix's setFrom and
// RectF.toComposeRect on packed and array values, under the name a_2.
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

object a_2 {
    @JvmStatic fun toArgb(color: Color): Int = color.toArgb()

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed. */
    @JvmStatic fun TransformOrigin(x: Float, y: Float): Long = androidx.compose.ui.graphics.TransformOrigin(x, y).packedValue

    @JvmStatic fun setFrom(matrix: android.graphics.Matrix, values: FloatArray) = matrix.setFrom(Matrix(values))

    @JvmStatic fun toComposeRect(rect: android.graphics.RectF): androidx.compose.ui.geometry.Rect = rect.toComposeRect()
}
