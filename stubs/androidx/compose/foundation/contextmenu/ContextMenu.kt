// Stands in for androidx.compose.foundation.contextmenu: the menu's state and colours, the scope its
// builder fills, its items as material3 DropdownMenuItems, the area that opens it as a DropdownMenu,
// and its popup and column (with explicit composer arguments, as their callers pass them).
@file:Suppress("unused", "FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose.runContent
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider

/** Whether the menu is open. */
class ContextMenuState {
    var open by mutableStateOf(false)
}

class ContextMenuColors(
    val backgroundColor: Long,
    val textColor: Long,
    val iconColor: Long,
    val disabledTextColor: Long,
    val disabledIconColor: Long,
)

/** The items the menu's builder adds, shown in order. */
class ContextMenuScope {
    val composables = ArrayList<() -> Unit>()

    /** Shows the items in order. */
    fun Content(colors: ContextMenuColors, composer: Any?, changed: Int) = composables.forEach { it() }
}

/** ContextMenuItem(label, enabled, colors, modifier, leadingIcon(iconColor), onClick). */
fun ContextMenuItem(
    label: String, enabled: Boolean, colors: ContextMenuColors, modifier: Any?, leadingIcon: Function3<*, *, *, *>?,
    onClick: Function0<*>, composer: Any?, changed: Int, default: Int,
) {
    val impl = composer as ComposerImpl
    val icon = leadingIcon as Function3<Any?, Any?, Any?, Any?>?
    DropdownMenuItem(
        text = { Text(label, color = Color(if (enabled) colors.textColor else colors.disabledTextColor)) },
        onClick = { onClick() },
        modifier = modifier as? Modifier ?: Modifier,
        leadingIcon = icon?.let { { it(Color(if (enabled) colors.iconColor else colors.disabledIconColor), impl, 0) } },
        enabled = enabled,
    )
}

/** ContextMenuArea(state, onDismiss, contextMenuBuilderBlock, modifier, enabled, content): the content, and the builder's items while open. */
fun ContextMenuArea(
    state: ContextMenuState, onDismiss: Function0<*>, contextMenuBuilderBlock: Function1<*, *>, modifier: Any?, enabled: Boolean,
    content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int,
) {
    val impl = composer as ComposerImpl
    Box(modifier as? Modifier ?: Modifier) {
        (content as Function2<Any?, Any?, Any?>).invoke(impl, 0)
        DropdownMenu(enabled && state.open, { state.open = false; onDismiss() }) {
            val scope = ContextMenuScope()
            (contextMenuBuilderBlock as Function1<Any?, Any?>).invoke(scope)
            scope.composables.forEach { it() }
        }
    }
}

/** ContextMenuColumn(colors, modifier, content). */
fun ContextMenuColumn(colors: ContextMenuColors?, modifier: Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
    Column(modifier ?: Modifier) { runContent(content, this, composer) }

/** ContextMenuPopup(popupPositionProvider, onDismiss, modifier, contextMenuBuilderBlock). */
fun ContextMenuPopup(popupPositionProvider: PopupPositionProvider?, onDismiss: Any?, modifier: Modifier?, contextMenuBuilderBlock: Any?, composer: Any?, changed: Int, default: Int) =
    ContextMenuPopup(popupPositionProvider, onDismiss, modifier, null, contextMenuBuilderBlock, composer, changed, default)

/** ContextMenuPopup(popupPositionProvider, onDismiss, modifier, colors, contextMenuBuilderBlock): the builder fills a column. */
fun ContextMenuPopup(
    popupPositionProvider: PopupPositionProvider?, onDismiss: Any?, modifier: Modifier?, colors: ContextMenuColors?, contextMenuBuilderBlock: Any?,
    composer: Any?, changed: Int, default: Int,
) = Popup(popupPositionProvider, onDismiss, null, { c: Any?, _: Any? ->
    Column(modifier ?: Modifier) { (contextMenuBuilderBlock as Function1<Any?, Any?>?)?.invoke(this) }
}, composer, changed, default)
