/*
 * Renders one of four small dialog controls chosen by variant, all wired to the same click
 * callback. Variants 0 to 2 are padded clickable text buttons for accepting, rejecting or
 * dismissing, while any other value gives an icon button showing the back icon.
 */
package app.assistant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lens.SearchTokens
import app.menu.TopAppBarHelper
import sg.telletia.gesturego.R

class DialogButtonContent(
    private val onClick: () -> Unit,
    private val variant: Int
) {
    @Composable
    fun Content() {
        when (variant) {
            // Clickable is applied after padding, so the touch area excludes the 8 dp horizontal
            // padding.
            0 -> Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable(onClick = onClick),
                text = stringResource(id = R.string.feature_settings_accessibility_service_disclosure_accept),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
            // Color.Unspecified makes Text fall back to the style's color and then the surrounding
            // content color, so reject text is not tinted with the primary color the way accept
            // is.
            1 -> Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable(onClick = onClick),
                text = stringResource(id = R.string.feature_settings_accessibility_service_disclosure_reject),
                color = Color.Unspecified,
                style = MaterialTheme.typography.labelLarge
            )
            // Dismiss uses the smaller labelMedium style, unlike the labelLarge of accept and
            // reject.
            2 -> Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable(onClick = onClick),
                text = stringResource(id = R.string.feature_settings_dismiss_dialog_button_text),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium
            )
            else -> TopAppBarHelper.IconButton(
                onClick = onClick,
                content = SearchTokens.backIcon
            )
        }
    }
}
