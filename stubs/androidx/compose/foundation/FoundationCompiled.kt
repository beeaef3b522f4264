// Stands in for foundation's Image and isSystemInDarkTheme under the holder name a_2 their
// callers use.
@file:Suppress("unused", "ClassName")

package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    /** Image(image, contentDescription, modifier, contentScale). */
    @JvmStatic fun c(image: Any?, contentDescription: String?, modifier: Modifier?, contentScale: Any?, composer: Any?, changed: Int, default: Int) =
        Image(image, contentDescription, modifier, contentScale, composer, changed, default)

    @JvmStatic fun g(composer: Any?): Boolean = isSystemInDarkTheme(composer)
}
