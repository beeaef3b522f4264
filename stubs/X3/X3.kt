// Stands in for Compose helpers under their names in X3: SolidColor (Q) and a shimmer background
// (c0_2.v).
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package X3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.feature.screens.ImageComposable

/** SolidColor(color) on a packed colour. */
object Q {
    @JvmStatic fun SolidColor(color: Long): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color))
}

object c0_2 {
    /** Modifier.shimmer(color, brush). */
    @JvmStatic
    fun v(modifier: Modifier, color: Long, brush: Brush, mask: Int): Modifier = ImageComposable.shimmer(modifier, color, brush, mask)
}

