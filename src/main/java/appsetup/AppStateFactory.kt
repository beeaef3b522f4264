/*
 * Builds the app-wide state holder for composition. The window size class is computed from the
 * activity's current configuration, and rememberAppState joins it with a remembered navigation
 * controller, a coroutine scope, the monitors and the repository.
 */
package appsetup

import android.app.Activity
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.navigation.compose.rememberNavController
import app.sync.NewsSyncRepository
import appstate.AppState
import monitor.TimeZoneMonitor
import monitor.NetworkMonitor

object AppStateFactory {
    /** The activity window's size class, from its width and height in dp. */
    @JvmStatic
    fun windowSizeClass(activity: Activity, composer: Any?): WindowSizeClass {
        val configuration = activity.resources.configuration
        // The composer argument is never read. Width and height come from the configuration in dp;
        // for example, a 411 dp width is under 600 dp, so the width class is compact.
        return WindowSizeClass.calculateFromSize(DpSize(Dp(configuration.screenWidthDp.toFloat()), Dp(configuration.screenHeightDp.toFloat())))
    }

    @Composable
    @JvmStatic
    fun rememberAppState(
        windowSizeClass: WindowSizeClass,
        networkMonitor: Any?,
        userNewsResourceRepository: NewsSyncRepository?,
        timeZoneMonitor: Any?,
        composer: Any?,
    ): AppState {
        val navController = rememberNavController()
        val scope = rememberCoroutineScope()
        // Keyed only on the controller and the size class, so new monitors or a new repository
        // alone reuse the old AppState. A monitor of another type fails the cast with
        // ClassCastException, while null passes through.
        return remember(navController, windowSizeClass) {
            AppState(navController, scope, windowSizeClass, networkMonitor as NetworkMonitor?, userNewsResourceRepository, timeZoneMonitor as TimeZoneMonitor?)
        }
    }
}
