// Stands in for the Compose names merged into package X3: stringResource (r4_2), the IntSize
// helpers (v4_2), SolidColor (Q) and a shimmer background (c0_2.v).
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package X3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import app.feature.screens.ImageComposable

object r4_2 {
    @JvmStatic fun A(id: Int, composer: Any?): String = stringResource(id)
}

/** IntSize packing. */
object v4_2 {
    @JvmStatic fun c(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /** The size as a packed Size of floats. */
    @JvmStatic fun v(size: Long): Long = androidx.compose.ui.geometry.Offset((size shr 32).toInt().toFloat(), size.toInt().toFloat()).packedValue
}

/** SolidColor(color) as a brush. */
object Q {
    @JvmStatic fun q(color: Long): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color))
}

object c0_2 {
    /** Modifier.shimmer(color, brush). */
    @JvmStatic
    fun v(modifier: Modifier, color: Long, brush: Brush, mask: Int): Modifier = ImageComposable.shimmer(modifier, color, brush, mask)
}

