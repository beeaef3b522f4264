// Stands in for androidx.compose.foundation.contextmenu's ContextMenuState (n_2), ContextMenuColors
// (b_2) and ContextMenuItem (s_2.b) under the names their callers use.
@file:Suppress("ClassName")

package w

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem

typealias n_2 = androidx.compose.foundation.contextmenu.ContextMenuState
typealias b_2 = ContextMenuColors

object s_2 {
    /** ContextMenuItem(label, enabled, colors, modifier, leadingIcon(iconColor), onClick). */
    @JvmStatic fun b(
        label: String, enabled: Boolean, colors: b_2, modifier: Any?, leadingIcon: Function3<*, *, *, *>?,
        onClick: Function0<*>, composer: Any?, changed: Int, default: Int,
    ) = ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick, composer, changed, default)
}
