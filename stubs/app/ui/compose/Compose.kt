// Stands in for Compose foundation's context menu under its names in app.ui.compose (its colors
// as SessionCloseAction, its column and popups as SessionControls), and runs compiled content.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider

/** Runs compiled content, (composer, changed) -> Unit, with the composer in use. */
fun runContent(content: Any?, composer: Any?) {
    (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
}

/** Runs compiled scoped content, (scope, composer, changed) -> Unit. */
fun runContent(content: Any?, scope: Any?, composer: Any?) {
    (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(scope, composer, 0)
}

/** ContextMenuColors: the menu's colors, left to the theme here. */
class SessionCloseAction

object SessionControls {
    /** ContextMenuColumn(colors, modifier, content). */
    @JvmStatic fun SessionCloseAction(colors: SessionCloseAction?, modifier: androidx.compose.ui.Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Column(modifier ?: androidx.compose.ui.Modifier) { runContent(content, this, composer) }

    /** ContextMenuPopup(positionProvider, onDismiss, modifier, builder). */
    @JvmStatic fun SessionMenu(anchor: PopupPositionProvider?, onDismiss: Any?, modifier: androidx.compose.ui.Modifier?, builder: Any?, composer: Any?, changed: Int, default: Int) =
        SessionCloseMenu(anchor, onDismiss, modifier, null, builder, composer, changed, default)

    /** ContextMenuPopup(positionProvider, onDismiss, modifier, colors, builder): the builder fills a column. */
    @JvmStatic fun SessionCloseMenu(anchor: PopupPositionProvider?, onDismiss: Any?, modifier: androidx.compose.ui.Modifier?, colors: SessionCloseAction?, builder: Any?, composer: Any?, changed: Int, default: Int) =
        Popup(anchor, onDismiss, null, { c: Any?, _: Any? ->
            Column(modifier ?: androidx.compose.ui.Modifier) { (builder as Function1<Any?, Any?>?)?.invoke(this) }
        }, composer, changed, default)
}
