// Stands in for foundation's ContextMenuColumn and ContextMenuPopup under their names in
// app.ui.compose (SessionControls), and runs content lambdas.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui.compose

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuColumn
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.ui.window.PopupPositionProvider

/** Runs content, (composer, changed) -> Unit, with the composer in use. */
fun runContent(content: Any?, composer: Any?) {
    (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
}

/** Runs scoped content, (scope, composer, changed) -> Unit. */
fun runContent(content: Any?, scope: Any?, composer: Any?) {
    (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(scope, composer, 0)
}

object SessionControls {
    /** ContextMenuColumn(colors, modifier, content). */
    @JvmStatic fun SessionCloseAction(colors: ContextMenuColors?, modifier: androidx.compose.ui.Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
        ContextMenuColumn(colors, modifier, content, composer, changed, default)

    /** ContextMenuPopup(positionProvider, onDismiss, modifier, builder). */
    @JvmStatic fun SessionMenu(anchor: PopupPositionProvider?, onDismiss: Any?, modifier: androidx.compose.ui.Modifier?, builder: Any?, composer: Any?, changed: Int, default: Int) =
        ContextMenuPopup(anchor, onDismiss, modifier, builder, composer, changed, default)

    /** ContextMenuPopup(positionProvider, onDismiss, modifier, colors, builder). */
    @JvmStatic fun SessionCloseMenu(anchor: PopupPositionProvider?, onDismiss: Any?, modifier: androidx.compose.ui.Modifier?, colors: ContextMenuColors?, builder: Any?, composer: Any?, changed: Int, default: Int) =
        ContextMenuPopup(anchor, onDismiss, modifier, colors, builder, composer, changed, default)
}
