/*
 * Draws a destination's unselected icon, selected icon or label text, picked by a kind code.
 */
package app.ui.drawgesture

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.TopLevelDestination

class NavItemContentLambda(
    private val kind: Int,
    private val item: TopLevelDestination,
) {
    @Composable
    fun invoke() {
        // Codes 3 and 4 repeat 0 and 1, and every value other than 0 to 4 draws the label text.
        // Icons have no content description.
        when (kind) {
            0 -> Icon(item.unselectedIcon, contentDescription = null)
            1 -> Icon(item.selectedIcon, contentDescription = null)
            2 -> Text(text = stringResource(item.labelTextId))
            3 -> Icon(item.unselectedIcon, contentDescription = null)
            4 -> Icon(item.selectedIcon, contentDescription = null)
            else -> Text(text = stringResource(item.labelTextId))
        }
    }
}
