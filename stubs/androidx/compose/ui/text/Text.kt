// Stands in for androidx.compose.ui.text: text styles and annotated strings as plain values.
@file:Suppress("unused")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
) {
    fun merge(other: TextStyle?): TextStyle = other ?: this

    /** The span style part. */
    val spanStyle: SpanStyle get() = SpanStyle(color, fontSize, fontWeight, fontStyle, fontFamily)

    companion object {
        val Default = TextStyle()

        /** copy as called on a style with a mask of the arguments left at their defaults: [style]
         * with [fontWeight]. */
        @JvmStatic fun copy(
            mask: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long, shadow: Any?, style: Any?,
            fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        ): TextStyle = (style as TextStyle).copy(fontWeight = fontWeight as FontWeight? ?: style.fontWeight)
    }
}

/** The style with its font weight and style set. */
fun resolveDefaults(style: TextStyle, direction: androidx.compose.ui.unit.LayoutDirection): TextStyle =
    style.copy(fontWeight = style.fontWeight ?: FontWeight.Normal, fontStyle = style.fontStyle ?: FontStyle.Normal)

data class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val fontSynthesis: FontSynthesis? = null,
)

class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text

    class Builder {
        private val builder = StringBuilder()
        fun append(text: String) { builder.append(text) }
        fun append(char: Char) { builder.append(char) }
        fun pushStyle(style: SpanStyle): Int = 0
        fun pop() {}
        fun toAnnotatedString() = AnnotatedString(builder.toString())
    }
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R = block()

class TextLayoutResult
