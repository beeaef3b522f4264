// Stands in for androidx.compose.ui.text.input: the text field value, offset mapping, IME options
// and action, and the input-method plumbing of the cursor anchor info (the view and its
// InputMethodManager, and the API 33 and 34 builder helpers).

package androidx.compose.ui.text.input

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

/** [annotatedString] the text, [selection] the selection (packed), [composition] the composing range. */
class TextFieldValue(@JvmField val annotatedString: AnnotatedString, @JvmField val selection: Long, val composition: TextRange?)

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

@JvmInline
value class ImeAction(val value: Int)

class ImeOptions(@JvmField val imeAction: Int)

interface InputMethodManager

class InputMethodManagerImpl(val view: View) : InputMethodManager {
    val imm: android.view.inputmethod.InputMethodManager by lazy {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    }
}

object CursorAnchorInfoApi33Helper {
    @JvmStatic fun setEditorBoundsInfo(builder: CursorAnchorInfo.Builder, decorationBoxBounds: Rect) {
        builder.setEditorBoundsInfo(
            android.view.inputmethod.EditorBoundsInfo.Builder()
                .setEditorBounds(android.graphics.RectF(decorationBoxBounds.left, decorationBoxBounds.top, decorationBoxBounds.right, decorationBoxBounds.bottom))
                .setHandwritingBounds(android.graphics.RectF(decorationBoxBounds.left, decorationBoxBounds.top, decorationBoxBounds.right, decorationBoxBounds.bottom))
                .build(),
        )
    }
}

object CursorAnchorInfoApi34Helper {
    /** Adds the bounds of each visible line; a layout result here has no lines. */
    @JvmStatic fun addVisibleLineBounds(builder: CursorAnchorInfo.Builder, textLayoutResult: TextLayoutResult, innerTextFieldBounds: Rect) {}
}
