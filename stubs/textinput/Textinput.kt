// Stands in for Compose's input-method plumbing under its names in textinput: the view and its
// InputMethodManager, the transform of the text field, and the API 33/34 builder helpers.

package textinput

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager

interface InputMethodAccess

class InputMethodHost(val view: View) : InputMethodAccess {
    val inputMethodManager: InputMethodManager by lazy {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}

/** Fills a matrix with the text field's transform to the window. */
fun interface MatrixTransformer : (t0.J_2) -> Unit

object EditorBoundsSetter {
    @JvmStatic fun setEditorBounds(builder: CursorAnchorInfo.Builder, bounds: s0.d_2) {
        builder.setEditorBoundsInfo(
            android.view.inputmethod.EditorBoundsInfo.Builder()
                .setEditorBounds(android.graphics.RectF(bounds.left, bounds.top, bounds.right, bounds.bottom))
                .setHandwritingBounds(android.graphics.RectF(bounds.left, bounds.top, bounds.right, bounds.bottom))
                .build(),
        )
    }
}

object VisibleLineBoundsAdder {
    /** Adds the bounds of each visible line; a layout result here has no lines. */
    @JvmStatic fun addVisibleLineBounds(builder: CursorAnchorInfo.Builder, layoutResult: T0.H_2, bounds: s0.d_2) {}
}
