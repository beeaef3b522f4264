// Stands in for androidx.compose.ui.text.font under its shortened names in Y0: the font family
// resolver hands back an Android Typeface for the family, weight and style.
@file:Suppress("ClassName")

package Y0

import android.graphics.Typeface
import androidx.compose.runtime.State

typealias e_2 = androidx.compose.ui.text.font.FontFamily
typealias m_2 = androidx.compose.ui.text.font.FontWeight
typealias k_2 = androidx.compose.ui.text.font.FontStyle

/** FontSynthesis, boxed: [a] its value. */
class l_2(@JvmField val a: Int)

/** FontFamily.Resolver. */
interface d_2

/** TypefaceResult.Immutable: [t] the typeface, which never changes. */
class x_2(@JvmField val t: Any) : State<Any?> {
    override val value: Any? get() = t
}

/** FontFamilyResolverImpl: resolve(fontFamily, fontWeight, fontStyle, fontSynthesis). */
class g_2 : d_2 {
    fun b(fontFamily: Any?, fontWeight: Any?, fontStyle: Int, fontSynthesis: Int): State<Any?> {
        val base = when (fontFamily) {
            androidx.compose.ui.text.font.FontFamily.Serif -> Typeface.SERIF
            androidx.compose.ui.text.font.FontFamily.Monospace -> Typeface.MONOSPACE
            else -> Typeface.SANS_SERIF
        }
        val weight = (fontWeight as m_2?)?.weight ?: 400
        return x_2(Typeface.create(base, weight, fontStyle == 1))
    }
}
