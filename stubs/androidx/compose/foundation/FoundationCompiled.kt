// Stands in for foundation's Image and isSystemInDarkTheme (a_2) and Modifier.indication (e_2)
// under the holder names their callers use.
@file:Suppress("unused", "ClassName")

package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    /** Image(image, contentDescription, modifier, contentScale). */
    @JvmStatic fun c(image: Any?, contentDescription: String?, modifier: Modifier?, contentScale: Any?, composer: Any?, changed: Int, default: Int) =
        Image(image, contentDescription, modifier, contentScale, composer, changed, default)

    @JvmStatic fun g(composer: Any?): Boolean = isSystemInDarkTheme(composer)
}

/** Modifier.indication(interactionSource, indication). */
object e_2 {
    @JvmStatic fun a(modifier: Modifier, interactionSource: Any?, indication: Any?): Modifier = modifier.indication(interactionSource, indication)
}
