// Stands in for material3 names that callers reach in package T: ColorScheme (x0_2),
// LocalColorScheme (z0_2.a), Text and Icon with the composer arguments (A4_2.b, Y0_2.b), the
// snackbar's sizes (T3_2); and the theme's system-bar effect (v3_2).
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package T

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidableCompositionLocal

typealias x0_2 = ColorScheme

/** LocalColorScheme. */
object z0_2 {
    @JvmField val a: ProvidableCompositionLocal<Any?> = LocalColorScheme
}

/** Text with the composer, changed flags and default mask. */
object A4_2 {
    @JvmStatic fun b(
        text: Any?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** Icon with the composer, changed flags and default mask. */
object Y0_2 {
    @JvmStatic fun b(image: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, default: Int) =
        Icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** The theme's effect: system bars drawn edge to edge, their icons light or dark with the theme. */
class v3_2(private val activity: ComponentActivity, private val darkTheme: Boolean) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        activity.enableEdgeToEdge(
            SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT) { darkTheme },
            SystemBarStyle.auto(LIGHT_SCRIM, DARK_SCRIM) { darkTheme },
        )
        return scope.onDispose {}
    }

    private companion object {
        const val LIGHT_SCRIM = 0xe6ffffff.toInt()
        const val DARK_SCRIM = 0x801b1b1b.toInt()
    }
}

/** Snackbar layout sizes: [a] container max width, [b] text baseline distance, [g] end padding. */
object T3_2 {
    @JvmField val a: Float = 600f
    @JvmField val b: Float = 30f
    @JvmField val g: Float = 12f
}
