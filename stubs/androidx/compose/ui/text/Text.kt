// Stands in for androidx.compose.ui.text: text styles, annotated strings and text ranges (packed)
// as plain values; nothing is laid out here, so a layout result has no size and no glyph bounds.
@file:Suppress("unused")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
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

class AnnotatedString(@JvmField val text: String) : CharSequence by text {
    override fun toString() = text

    class Builder {
        private val builder = StringBuilder()
        fun append(text: String) { builder.append(text) }
        fun append(text: AnnotatedString) { builder.append(text.text) }
        fun append(char: Char) { builder.append(char) }
        fun pushStyle(style: SpanStyle): Int = 0
        fun pop() {}
        fun toAnnotatedString() = AnnotatedString(builder.toString())
    }
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R = block()

/** A text range: start in the high 32 bits, end in the low. */
@JvmInline
value class TextRange(val packedValue: Long) {
    val start: Int get() = (packedValue shr 32).toInt()
    val end: Int get() = packedValue.toInt()
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)
}

fun TextRange(start: Int, end: Int) = TextRange((start.toLong() shl 32) or (end.toLong() and 0xffffffffL))

/** Fills the bounds of the characters in a range. */
class MultiParagraph {
    fun fillBoundingBoxes(range: TextRange, array: FloatArray) {}
    fun getLineTop(line: Int): Float = 0f
    fun getLineBottom(line: Int): Float = 0f
}

/** [multiParagraph] the paragraphs, [size] the packed size. */
class TextLayoutResult(@JvmField val multiParagraph: MultiParagraph = MultiParagraph(), @JvmField val size: Long = 0L) {
    fun getBidiRunDirection(offset: Int): ResolvedTextDirection = ResolvedTextDirection.Ltr
    fun getCursorRect(offset: Int): androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Rect(0f, 0f, 0f, 0f)
    fun getLineForOffset(offset: Int): Int = 0
    fun getLineLeft(line: Int): Float = 0f
    fun getLineRight(line: Int): Float = 0f
}

/** Which text bounds a rectangle takes in. */
fun interface TextInclusionStrategy {
    fun isIncluded(textBounds: androidx.compose.ui.geometry.Rect, rect: androidx.compose.ui.geometry.Rect): Boolean
}

/** The strategy of a given [mode]: 8 takes text that overlaps, any other mode text whose centre
 * lies inside (the caller tests). */
class ModeTextInclusionStrategy(@JvmField val mode: Int) : TextInclusionStrategy {
    override fun isIncluded(textBounds: androidx.compose.ui.geometry.Rect, rect: androidx.compose.ui.geometry.Rect): Boolean =
        if (mode == 8) textBounds.overlaps(rect) else rect.contains(textBounds.center)
}
