/*
 * Shows the overlay permission dialog itself, passing visibility, a no-argument dismiss callback,
 * a Boolean confirm callback and three flags; unlike the content wrappers there is no
 * dismiss-button flag.
 */
package app.assistant

import androidx.compose.runtime.Composable
import app.feature.screens.OverlayPermissionDialog

class SettingsDialogWrapper(
    private val visible: Boolean,
    private val onDismiss: () -> Unit,
    private val onConfirm: (Boolean) -> Unit,
    private val showAccept: Boolean,
    private val showReject: Boolean,
    private val showDetails: Boolean
) {
    @Composable
    fun Content() {
        OverlayPermissionDialog.Dialog(
            visible = visible,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            showAccept = showAccept,
            showReject = showReject,
            showDetails = showDetails
        )
    }
}
