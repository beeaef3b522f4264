// Stands in for Compose's Color.copy(alpha) on a packed colour, under its name graphics.ColorUtils.
// Stands in for Compose's Canvas and its ImageBitmap over an Android bitmap under their names in graphics.

package graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color).copy(alpha = alpha).value
}

typealias Canvas = android.graphics.Canvas

class BitmapImage(override val bitmap: android.graphics.Bitmap) : androidx.compose.ui.graphics.ImageBitmap
