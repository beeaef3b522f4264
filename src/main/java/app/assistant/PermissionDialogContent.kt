/*
 * Lays out the overlay permission dialog body between horizontal dividers in a vertically
 * scrollable column, forwarding the callback and the four visibility flags unchanged, then emits a
 * screen view event named Settings.
 */
package app.assistant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import app.feature.screens.OverlayPermissionDialog
import app.feature.screens.TrackScreenViewEvent

class PermissionDialogContent(
    private val onDismiss: (Boolean) -> Unit,
    private val showAccept: Boolean,
    private val showReject: Boolean,
    private val showDismiss: Boolean,
    private val showDetails: Boolean
) {
    @Composable
    fun Content() {
        HorizontalDivider()
        // rememberScrollState keeps the scroll offset across recompositions, so long content
        // scrolls instead of being clipped.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            OverlayPermissionDialog.Content(
                onDismiss = onDismiss,
                showAccept = showAccept,
                showReject = showReject,
                showDismiss = showDismiss,
                showDetails = showDetails
            )
            // Top padding separates this closing divider from the dialog content by 8 dp.
            HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
        }
        TrackScreenViewEvent(screenName = "Settings")
    }
}
