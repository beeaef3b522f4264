// Stands in for androidx.compose.ui.window's Popup internals under their names in j1: its
// onGloballyPositioned callback, its measure policy, and PopupPositionProvider (w_2).
@file:Suppress("ClassName", "unused")

package j1

import androidx.compose.foundation.layout.RowColumnMeasurePolicy

/** The popup's onGloballyPositioned callback. */
class k_2(private val popup: androidx.compose.ui.window.PopupLayout, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(coordinates: Any?) {}
}

/** The popup's measure policy. */
object f_2 {
    @JvmField val c: Any = RowColumnMeasurePolicy(true)
}

typealias w_2 = androidx.compose.ui.window.PopupPositionProvider
