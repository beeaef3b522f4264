// Stands in for a choice list and text field under the name app.feature.screens.ScreensKt.
// Stands in for a shimmer modifier (ImageComposable.shimmer) and Brush(color), under their names in
// app.feature.screens.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.feature.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.inert

object ScreensKt {
    /** The choices as text; a click hands its choice to [onSelect]. */
    @JvmStatic fun ChoiceList(choices: List<*>?, onSelect: Any?, modifier: androidx.compose.ui.Modifier?, composer: Any?, changed: Int, default: Int) =
        Column(modifier ?: androidx.compose.ui.Modifier) {
            choices?.forEach { choice -> Text(choice.toString(), androidx.compose.ui.Modifier.clickable { (onSelect as Function1<Any?, Any?>?)?.invoke(choice) }) }
        }

    /** A text field showing [value]; each edit goes to [onChange]. */
    @JvmStatic fun InputField(value: String?, onChange: Any?, modifier: androidx.compose.ui.Modifier?, composer: Any?, changed: Int, default: Int) =
        TextField(value ?: "", { (onChange as Function1<Any?, Any?>?)?.invoke(it) }, modifier ?: androidx.compose.ui.Modifier)
}

/** SolidColor(color) as a brush. */
object BrushFactory {
    @JvmStatic fun fromColor(color: Long): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color))
}

object ImageComposable {
    /** Modifier.shimmer(background, brush): the background colour, with the brush kept as a value. */
    @JvmStatic fun shimmer(modifier: Modifier, background: Long, brush: Brush, defaults: Int): Modifier =
        modifier.background(Color(background)).inert("shimmer", brush)
}
