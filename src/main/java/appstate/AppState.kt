/*
 * Keeps the navigation controller and derives the flows the scaffold reads. isOffline inverts the
 * connectivity flow, and currentTimeZone falls back to a fixed default zone. The current back
 * stack entry is collected on the given scope for currentDestination. Two helpers navigate, one to
 * a top-level destination and one to a web page.
 */
package appstate

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.navigation.TopLevelDestination
import app.navigation.WEB_VIEW_ROUTE
import app.sync.NewsSyncRepository
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import monitor.TimeZoneMonitor
import monitor.NetworkMonitor

/** The app's navigation and the state its scaffold shows: size class, connectivity, time zone. */
class AppState(
    val navController: NavHostController,
    coroutineScope: CoroutineScope,
    val windowSizeClass: WindowSizeClass,
    networkMonitor: NetworkMonitor?,
    val userNewsResourceRepository: NewsSyncRepository?,
    timeZoneMonitor: TimeZoneMonitor?,
) {
    val topLevelDestinations: List<TopLevelDestination> = TopLevelDestination.entries

    /**
     * With no monitor, the source is flowOf(true), so isOffline is false. The initial value is
     * also false until the first emission, and upstream collection stops 5 seconds after the last
     * subscriber leaves.
     */
    val isOffline: StateFlow<Boolean> = (networkMonitor?.isOnline ?: flowOf(true)).map(Boolean::not)
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * The fallback is the default zone read at construction and never changes afterwards.
     */
    val currentTimeZone: StateFlow<TimeZone> = timeZoneMonitor?.currentTimeZone ?: MutableStateFlow(TimeZone.getDefault())

    /**
     * Eager sharing starts collection at construction and keeps it for the life of the scope.
     * Until the first entry arrives the value is null, and currentDestination then returns the
     * graph itself.
     */
    private val currentEntry = navController.currentBackStackEntryFlow
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /** The destination shown now; composed so that a navigation recomposes its readers. */
    @Composable
    fun currentDestination(composer: Any?, changed: Int): NavDestination =
        currentEntry.collectAsState().value?.destination ?: navController.graph

    /** Goes to [destination] with a single copy of it on the back stack, its state kept. */
    fun navigateToTopLevelDestination(destination: TopLevelDestination) {
        navController.navigate(
            destination.route,
            navOptions {
                // Pops everything above the start destination and saves its state. Together with
                // restoreState, switching tabs brings back each tab's saved stack, and
                // launchSingleTop avoids a second copy at the top.
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                launchSingleTop = true
                restoreState = true
            },
        )
    }

    fun navigateToUrl(url: String) {
        navController.navigate("$WEB_VIEW_ROUTE/" + android.net.Uri.encode(url))
    }
}
