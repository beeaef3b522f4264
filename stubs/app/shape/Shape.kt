// Stands in for RoundedCornerShape under its names in app.shape.

package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

typealias CornerShape = RoundedCornerShape

object ShapeFactory {
    @JvmStatic fun cornerShape(radius: Float): CornerShape = RoundedCornerShape(Dp(radius))
}
