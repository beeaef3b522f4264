// Stands in for foundation's functions in their compiled, shortened form (a_2: Image and
// isSystemInDarkTheme).
@file:Suppress("unused", "ClassName")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
    /** Image(image, contentDescription, modifier, contentScale). */
    @JvmStatic fun c(image: Any?, contentDescription: String?, modifier: Modifier?, contentScale: Any?, composer: Any?, changed: Int, default: Int) {
        val scale = contentScale as? ContentScale ?: ContentScale.Fit
        when (image) {
            is ImageBitmap -> Image(image, contentDescription, modifier ?: Modifier, contentScale = scale)
            is Painter -> Image(image, contentDescription, modifier ?: Modifier, contentScale = scale)
            else -> Image(Painter(), contentDescription, modifier ?: Modifier, contentScale = scale)
        }
    }

    @JvmStatic fun g(composer: Any?): Boolean = isSystemInDarkTheme()
}

/** Modifier.indication(interactionSource, indication): kept, not drawn. */
object e_2 {
    @JvmStatic fun a(modifier: Modifier, interactionSource: Any?, indication: Any?): Modifier =
        modifier.then(androidx.compose.ui.InertElement("indication", indication))
}
