// Stands in for androidx.compose.ui.window's Popup internals under their shortened names in j1:
// the popup's content is composed in place.
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package j1

import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.runtime.State

/** PopupLayout: its position is known once its parent is placed, which is at once here. */
open class u_2 {
    open val canCalculatePosition: Boolean get() = true
}

/** The popup's semantics: nothing to add. */
object c_2 {
    @JvmField val y: Function1<Any?, Unit> = {}
}

/** The popup's onGloballyPositioned callback. */
class k_2(private val popup: u_2, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(coordinates: Any?) {}
}

/** The popup's content: the current content lambda held in [state]. */
class d_2(private val state: State<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (state.value as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
}

/** The popup's measure policy. */
object f_2 {
    @JvmField val c: Any = RowColumnMeasurePolicy(true)
}

/** PopupPositionProvider: the popup's packed offset for the anchor, window, direction and size. */
interface w_2 {
    fun a(anchorBounds: f1.i_2, windowSize: Long, layoutDirection: f1.k_2, popupContentSize: Long): Long
}
