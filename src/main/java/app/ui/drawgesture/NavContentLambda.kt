/*
 * Draws one navigation item for each destination: a bar item inside a row scope for kind 0, and a
 * rail item for any other kind. Clicking an item calls onNavigate with that item's destination.
 * NavItemContentLambda draws each item's icon, selected icon and label, using kind codes that
 * match the layout.
 */
package app.ui.drawgesture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import app.feature.screens.NavigationBar
import app.feature.screens.NavigationRail
import app.navigation.isTopLevelDestinationInHierarchy
import app.navigation.TopLevelDestination

class NavContentLambda(
    private val kind: Int,
    private val destinations: List<TopLevelDestination>,
    private val currentDestination: NavDestination?,
    private val selectedDestinations: Set<TopLevelDestination>,
    private val onNavigate: (TopLevelDestination) -> Unit,
) {
    @Composable
    fun invoke(scope: Any) {
        // Kind 0 needs the scope to be a RowScope, and the cast throws ClassCastException
        // otherwise. Any other kind ignores the scope.
        if (kind == 0) {
            val rowScope = scope as RowScope
            destinations.forEach { destination ->
                selectedDestinations.contains(destination)
                // Selected while the current destination lies in this destination's hierarchy; a
                // null currentDestination selects nothing.
                val selected = currentDestination.isTopLevelDestinationInHierarchy(destination)
                // NavigationBar is called with the row scope as its receiver.
                with(rowScope) {
                    // Kinds 0, 1 and 2 draw the unselected icon, the selected icon and the label
                    // text.
                    NavigationBar(
                        selected = selected,
                        onClick = InvokeFunctionLambda(0, onNavigate, destination)::invoke,
                        modifier = Modifier,
                        icon = { NavItemContentLambda(0, destination).invoke() },
                        selectedIcon = { NavItemContentLambda(1, destination).invoke() },
                        label = { NavItemContentLambda(2, destination).invoke() },
                    )
                }
            }
        } else {
            destinations.forEach { destination ->
                val selected = currentDestination.isTopLevelDestinationInHierarchy(destination)
                selectedDestinations.contains(destination)
                // Rail items use kinds 3, 4 and 5, which draw the same content as kinds 0, 1 and
                // 2.
                NavigationRail(
                    selected = selected,
                    onClick = InvokeFunctionLambda(1, onNavigate, destination)::invoke,
                    modifier = Modifier,
                    icon = { NavItemContentLambda(3, destination).invoke() },
                    selectedIcon = { NavItemContentLambda(4, destination).invoke() },
                    label = { NavItemContentLambda(5, destination).invoke() },
                )
            }
        }
    }
}
