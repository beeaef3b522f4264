package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.shape.CornerShape
import app.shape.ShapeFactory

/** Clips to one rounded shape, fills it with [color], pads the content and clips again. */
class RoundedBorderModifier(
    val radius: Float,
    val padding: Float,
    val color: Long,
) {
    operator fun invoke(modifier: Modifier): Modifier {
        // Clipping both before the background and after the padding keeps the fill and the padded
        // content inside the same rounded corners.
        val shape: CornerShape = ShapeFactory.cornerShape(radius)
        return modifier
            .clip(shape)
            .background(Color(color.toULong()), shape)
            .padding(padding.dp)
            .clip(shape)
    }
}
