/*
 * Stores every argument for a top app bar and replays them into NiaTopAppBar when invoked as a
 * composable, so the bar can be passed around as a value and drawn later.
 */
package app.ui

import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.feature.screens.NiaTopAppBar

class ScreenContentLambda(
    private val titleRes: Int,
    private val navigationIcon: ImageVector,
    private val navigationIconContentDescription: String,
    private val actionIcon: ImageVector,
    private val actionIconContentDescription: String,
    private val modifier: Modifier,
    private val colors: TopAppBarColors,
    private val onNavigationClick: () -> Unit,
    private val onActionClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int) {

    /**
     * Values are forwarded by position, so reordering these fields or NiaTopAppBar's parameters
     * would silently swap same-typed values such as the two content descriptions.
     */
    @Composable
    operator fun invoke() = NiaTopAppBar(
        titleRes,
        navigationIcon,
        navigationIconContentDescription,
        actionIcon,
        actionIconContentDescription,
        modifier,
        colors,
        onNavigationClick,
        onActionClick
    )
}
