// Stands in for androidx.compose.ui.window under the name window: dialog and popup properties,
// the popup's position provider, and Popup, shown in place.
@file:Suppress("UNUSED_PARAMETER")

package window

import androidx.compose.foundation.layout.Box
import app.ui.compose.runContent

/** DialogProperties. */
class DialogOptions

/** PopupProperties. */
class PopupOptions

/** PopupPositionProvider: where a popup goes; nothing is positioned here. */
interface PopupAnchor

object PopupHost {
    /** Popup(positionProvider, onDismissRequest, properties, content). */
    @JvmStatic fun AnchoredPopup(anchor: PopupAnchor?, onDismiss: Any?, options: PopupOptions?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Box { runContent(content, composer) }
}
