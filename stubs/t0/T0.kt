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
    }
}

typealias Y_2 = androidx.compose.ui.graphics.Shape

object T_2 {
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
