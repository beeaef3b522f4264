// Stands in for androidx.compose.ui.window: dialog and popup properties, the popup's position
// provider and layout, Popup's content pieces (its semantics block, the callback that follows its
// placement, the current content and SimpleStack's measure policy), and Popup and Dialog as called
// with their composer, shown in place.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.ui.window

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose.runContent

class DialogProperties

class PopupProperties

/** Where a popup goes: its packed offset for the anchor bounds, window size, direction and
 * content size (packed). */
interface PopupPositionProvider {
    fun calculatePosition(anchorBounds: f1.i_2, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long
}

/** The popup's view: its position is known once its parent is placed, which is at once here. */
open class PopupLayout {
    open val canCalculatePosition: Boolean get() = true
}

fun Popup(
    popupPositionProvider: PopupPositionProvider?, onDismissRequest: Any?, properties: PopupProperties?, content: Any?,
    composer: Any?, changed: Int, default: Int,
) = Box { runContent(content, composer) }

fun Dialog(onDismissRequest: Any?, properties: DialogProperties?, content: Any?, composer: Any?, changed: Int, default: Int) =
    Box { runContent(content, composer) }

/** The popup's semantics block: nothing to add here. */
val PopupSemantics: (Any?) -> Unit = {}

/** The popup's onGloballyPositioned callback: nothing to update, the popup is shown in place. */
class PopupPositionedCallback(private val popup: PopupLayout, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(coordinates: Any?) {}
}

/** The popup's content: the current content lambda held in [state]. */
class PopupContent(private val state: State<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (state.value as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
}

/** The measure policy of the popup's SimpleStack. */
val SimpleStackMeasurePolicy: Any = RowColumnMeasurePolicy(true)
