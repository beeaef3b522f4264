/*
 * Adapts an untyped destination argument to AppState's top-level navigation.
 */
package navigation

import app.navigation.TopLevelDestination
import appstate.AppState

/** Kind 17: AppState::navigateToTopLevelDestination. */
class NavigateReference(private val appState: AppState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(destination: Any?) {
        // Throws ClassCastException for anything but a TopLevelDestination, null included.
        appState.navigateToTopLevelDestination(destination as TopLevelDestination)
    }
}
