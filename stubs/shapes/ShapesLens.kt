// Stands in for Compose's RoundedCornerShape(dp) under its name shapes.ShapeFactory.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ShapeFactory {
    @JvmStatic fun rounded(size: Float): Shape = RoundedCornerShape(Dp(size))
}
