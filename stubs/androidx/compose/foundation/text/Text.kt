// Stands in for androidx.compose.foundation.text's text field internals: the selection handles,
// the text field's min size (TextFieldSize, computeSizeForDefaultText), the legacy text field state
// with its text delegate, layout proxy and keyboard-action runner, a text whose link annotations
// are built on first use (TextLinkScope), the selection's drag observer and the context menu items.
@file:Suppress("unused")

package androidx.compose.foundation.text

import android.graphics.Paint
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** The selection handles. */
enum class Handle { Cursor, SelectionStart, SelectionEnd }

/** The min size of a text field: its inputs and [minSize], packed, computed from them. */
class TextFieldSize {
    @JvmField var layoutDirection: Any? = null
    @JvmField var density: Any? = null
    @JvmField var fontFamilyResolver: Any? = null
    @JvmField var resolvedStyle: Any? = null
    @JvmField var typeface: Any? = null
    @JvmField var minSize: Long = 0L
}

/** The packed size of one line of ten "H" in the style's font size. */
fun computeSizeForDefaultText(style: TextStyle, density: androidx.compose.ui.unit.Density, fontFamilyResolver: Any?): Long {
    val fontSize = if (style.fontSize.value.isNaN()) 14f else style.fontSize.value
    val paint = Paint().apply { textSize = fontSize * density.density * density.fontScale }
    val width = Math.ceil(paint.measureText("HHHHHHHHHH").toDouble()).toInt()
    val height = Math.ceil(paint.fontSpacing.toDouble()).toInt()
    return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}

/** Holds the text a text field lays out. */
class TextDelegate(@JvmField val text: AnnotatedString?)

/** The layout of a text field; decoration-box offsets map to the inner field, which share their origin here. */
class TextLayoutResultProxy(@JvmField val value: androidx.compose.ui.text.TextLayoutResult) {
    fun translateDecorationToInnerCoordinates(offset: Long): Long = offset
}

/** Runs the keyboard action it is given. */
class KeyboardActionRunner(private val onAction: (androidx.compose.ui.text.input.ImeAction) -> Unit) {
    fun runAction(action: androidx.compose.ui.text.input.ImeAction) = onAction(action)
}

/** The state of a core text field: its text delegate, last layout and keyboard-action runner. */
class LegacyTextFieldState(
    @JvmField val textDelegate: TextDelegate?,
    @JvmField val layoutResult: TextLayoutResultProxy?,
    @JvmField val keyboardActionRunner: KeyboardActionRunner,
)

/** The builder handed to each annotator. */
class TextAnnotatorScope(@JvmField val builder: AnnotatedString.Builder)

/** A text ([initialText]) with the [annotators] that add its links; [text] keeps the result once built. */
class TextLinkScope(@JvmField val initialText: AnnotatedString, @JvmField val annotators: List<Any?>, @JvmField var text: AnnotatedString? = null)

/** Hears the drags of a text selection: [onDrag] gets each delta, a packed Offset. */
fun interface TextDragObserver {
    fun onDrag(delta: Long)
}

/** A text context menu item: its label's string resource. */
class TextContextMenuItems(@JvmField val stringId: Int)
