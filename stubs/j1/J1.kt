// Stands in for androidx.compose.ui.window's Popup internals under their names in j1: its
// semantics, onGloballyPositioned callback, content, measure policy, and PopupPositionProvider
// (w_2); the popup's content is composed in place.
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package j1

import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.runtime.State

/** The popup's semantics: nothing to add. */
object c_2 {
    @JvmField val y: Function1<Any?, Unit> = {}
}

/** The popup's onGloballyPositioned callback. */
class k_2(private val popup: androidx.compose.ui.window.PopupLayout, private val kind: Int) : Function1<Any?, Unit> {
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

typealias w_2 = androidx.compose.ui.window.PopupPositionProvider
