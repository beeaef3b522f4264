// Stands in for the runner handed to the feed's transaction bar, under its name in app.menu.
// Stands in for material3's colour scheme as its Java callers read it (app.menu.ColorScheme,
// colours as packed Longs) and its composition local (ColorSchemeLocal), taken from the theme's
// current scheme.
@file:Suppress("unused")

package app.menu

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** Nothing is kept here. */
class TransactionRunner

class ColorScheme(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val onPrimaryContainer: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
) {
    companion object {
        @JvmStatic fun from(scheme: androidx.compose.material3.ColorScheme) = ColorScheme(
            scheme.primary.value, scheme.onPrimary.value, scheme.primaryContainer.value, scheme.onPrimaryContainer.value,
            scheme.surface.value, scheme.onSurface.value,
        )
    }
}

object ColorSchemeLocal {
    @JvmField val local: ProvidableCompositionLocal<ColorScheme> =
        ProvidableCompositionLocal { ColorScheme.from(it.consume(LocalColorScheme) as androidx.compose.material3.ColorScheme) }
}
