/*
 * A top bar drawn as a single row: a navigation icon button, the title looked up from a string
 * resource, and an action icon button. Each button runs its own callback.
 */
package app.feature.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/** The app's top bar: a navigation button, the title and an action button. */
@Composable
fun NiaTopAppBar(
    titleRes: Int,
    navigationIcon: ImageVector,
    navigationIconContentDescription: String,
    actionIcon: ImageVector,
    actionIconContentDescription: String,
    modifier: Modifier,
    colors: TopAppBarColors,
    onNavigationClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onNavigationClick) { Icon(navigationIcon, navigationIconContentDescription) }
        // weight(1f) gives the title all the width left over by the two icon buttons, which pushes
        // the action button to the end of the row.
        Text(stringResource(titleRes), Modifier.weight(1f))
        IconButton(onActionClick) { Icon(actionIcon, actionIconContentDescription) }
    }
}
