/*
 * Composes the overlay permission dialog content directly, passing the dismiss callback and the
 * four visibility flags straight through with no dividers, scrolling or tracking around it.
 */
package app.assistant

import androidx.compose.runtime.Composable
import app.feature.screens.OverlayPermissionDialog

class SettingsContentWrapper(
    private val onDismiss: (Boolean) -> Unit,
    private val showAccept: Boolean,
    private val showReject: Boolean,
    private val showDismiss: Boolean,
    private val showDetails: Boolean
) {
    @Composable
    fun Content() {
        OverlayPermissionDialog.Content(
            onDismiss = onDismiss,
            showAccept = showAccept,
            showReject = showReject,
            showDismiss = showDismiss,
            showDetails = showDetails
        )
    }
}
