package appsetup

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.sync.NewsSyncRepository
import appstate.AppState
import monitor.BroadcastMonitor
import monitor.NetworkMonitor

object AppStateFactory {
    /** The activity window's size class, from its width and height in dp. */
    @JvmStatic
    fun windowSizeClass(activity: Activity, composer: Any?): Y.c_2 {
        val configuration = activity.resources.configuration
        return Y.c_2.calculate(configuration.screenWidthDp.toFloat(), configuration.screenHeightDp.toFloat())
    }

    @Composable
    @JvmStatic
    fun rememberAppState(
        windowSizeClass: Y.c_2,
        networkMonitor: Any?,
        userNewsResourceRepository: NewsSyncRepository?,
        timeZoneMonitor: Any?,
        composer: Any?,
    ): AppState {
        val navController = rememberNavController()
        val scope = rememberCoroutineScope()
        return remember(navController, windowSizeClass) {
            AppState(navController, scope, windowSizeClass, networkMonitor as NetworkMonitor?, userNewsResourceRepository, timeZoneMonitor as BroadcastMonitor?)
        }
    }
}
