// Stands in for Compose's Color.copy(alpha) on a packed colour, under its name graphics.ColorUtils.

package graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color).copy(alpha = alpha).value
}
