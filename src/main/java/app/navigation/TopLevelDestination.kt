/*
 * Lists the bottom bar destinations with their icons, label and route. It also checks whether a
 * navigation destination lies under one of them by matching the route prefix.
 */
package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import sg.telletia.gesturego.R

/** The destinations of the bottom bar: their icons, label and route. */
enum class TopLevelDestination(
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val labelTextId: Int,
    val route: String,
) {
    FOR_YOU(ImageVector("Upcoming"), ImageVector("UpcomingBorder"), R.string.shell_for_you, FOR_YOU_ROUTE),
    GESTURE_EDITOR(ImageVector("Gesture"), ImageVector("GestureBorder"), R.string.shell_create_gesture, GESTURE_EDITOR_ROUTE),
}

const val FOR_YOU_ROUTE = "for_you_route"
/**
 * The gesture editor's route string is bookmarks_route, and the hierarchy check matches against
 * that string.
 */
const val GESTURE_EDITOR_ROUTE = "bookmarks_route"
const val WEB_VIEW_ROUTE = "url"

/** Whether [destination] is this destination or inside it. */
fun NavDestination?.isTopLevelDestinationInHierarchy(destination: TopLevelDestination): Boolean =
    this?.hierarchy?.any { it.route?.startsWith(destination.route) == true } ?: false
