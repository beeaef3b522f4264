// Stands in for androidx.compose.ui.text.font: font weights, styles and families, and the font
// family resolver, which hands back an Android Typeface for the family, weight and style.

package androidx.compose.ui.text.font

import android.graphics.Typeface
import androidx.compose.runtime.State

data class FontWeight(val weight: Int) {
    companion object {
        val Thin = FontWeight(100)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)
    }
}

@JvmInline
value class FontStyle(val value: Int) {

    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

open class FontFamily {
    interface Resolver

    companion object {
        val Default = FontFamily()
        val SansSerif = FontFamily()
        val Serif = FontFamily()
        val Monospace = FontFamily()
    }
}

@JvmInline
value class FontSynthesis(val value: Int)

/** A resolved typeface: [Immutable] never changes. */
sealed interface TypefaceResult : State<Any?> {
    class Immutable(override val value: Any) : TypefaceResult
}

/** resolve(fontFamily, fontWeight, fontStyle, fontSynthesis). */
class FontFamilyResolverImpl : FontFamily.Resolver {
    fun resolve(fontFamily: Any?, fontWeight: Any?, fontStyle: Int, fontSynthesis: Int): State<Any?> {
        val base = when (fontFamily) {
            FontFamily.Serif -> Typeface.SERIF
            FontFamily.Monospace -> Typeface.MONOSPACE
            else -> Typeface.SANS_SERIF
        }
        val weight = (fontWeight as FontWeight?)?.weight ?: 400
        return TypefaceResult.Immutable(Typeface.create(base, weight, fontStyle == 1))
    }
}
