// Stands in for material3's ColorScheme and LocalColorScheme under their names in app.menu: the
// colours a Java caller reads, as packed longs.
package app.menu

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material3.LocalColorScheme

class ColorScheme(@JvmField val primary: Long, @JvmField val onPrimaryContainer: Long)

object ColorSchemeLocal {
    @JvmField val local: CompositionLocal<ColorScheme> = ProvidableCompositionLocal { composer ->
        val scheme = composer.consume(LocalColorScheme) as androidx.compose.material3.ColorScheme
        ColorScheme(scheme.primary.value, scheme.onPrimaryContainer.value)
    }
}
