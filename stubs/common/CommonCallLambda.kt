// Stands in for androidx.compose.ui.window.Dialog in its compiled form, under the name common.DialogsKt.
@file:Suppress("UNUSED_PARAMETER")

package common

import androidx.compose.foundation.layout.Box
import app.ui.compose.runContent
import window.DialogOptions

object DialogsKt {
    /** Dialog(onDismissRequest, properties, content): the content, shown in place. */
    @JvmStatic fun AppDialog(onDismiss: Any?, options: DialogOptions?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Box { runContent(content, composer) }
}
