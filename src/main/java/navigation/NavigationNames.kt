/*
 * Shorter names for the Navigation library's host controller and back-stack entry types.
 */
package navigation

typealias NavigationController = androidx.navigation.NavHostController
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
