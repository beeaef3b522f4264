/*
 * Composes the app's root UI. App hands off to AppScaffold, which lays out a title row with a
 * settings button and a NavHost with three routes. Below them come the settings dialog and further
 * content drawn by lambda classes. State is created once in the scaffold and shared: the dialog
 * flag between the button and the dialog, the snackbar host between the offline effect and
 * SwitchLambda, and the unread set handed to ComposeLambda.
 */
package appui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.compose.lambda.ComposeLambda
import app.feature.foryou.ForYouFeed
import app.navigation.FOR_YOU_ROUTE
import app.navigation.GESTURE_EDITOR_ROUTE
import app.navigation.WEB_VIEW_ROUTE
import app.feature.screens.SettingsDialog
import app.navigation.TopLevelDestination
import app.ui.drawgesture.ConditionalShowLambda
import app.ui.drawgesture.NavContentLambda
import app.ui.drawgesture.SemanticsPopUpToLambda
import appstate.AppState
import app.ui.lambdas.ComposeSwitchLambda
import app.ui2.ComposeContentLambda
import app.ui2.SwitchLambda
import sg.telletia.gesturego.R
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

/** The app's scaffold: top bar with settings, the destinations, the bottom bar, the offline snackbar. */
object AppComposables {
    @JvmStatic
    fun App(appState: AppState, modifier: Modifier?, onOpenLink: (Any?) -> Unit, composer: Any?, changed: Int, defaults: Int) {
        // The composer, changed and defaults arguments are never read, and a null modifier becomes
        // the empty Modifier.
        AppScaffold(appState, modifier ?: Modifier, onOpenLink)
    }

    @JvmStatic
    fun BottomBar(
        destinations: List<TopLevelDestination>,
        destinationsWithUnreadResources: Set<*>,
        onNavigateToDestination: (Any?) -> Unit,
        currentDestination: NavDestination?,
        modifier: Modifier,
        composer: Any?,
        changed: Int,
        defaults: Int,
    ) {
        // An unchecked cast, so element types are not checked here; a wrong element fails only
        // where it is read.
        @Suppress("UNCHECKED_CAST")
        val unread = destinationsWithUnreadResources as Set<TopLevelDestination>
        Row(modifier) {
            // The Row's scope is passed as the receiver, so the lambda's children are laid out in
            // this row.
            NavContentLambda(0, destinations, currentDestination, unread, onNavigateToDestination).invoke(this)
        }
    }

    /** The modifier as composed in place (no composed elements to expand). */
    @JvmStatic
    fun materialize(composer: Any?, modifier: Modifier): Modifier = modifier
}

@Composable
private fun AppScaffold(appState: AppState, modifier: Modifier, onOpenLink: (Any?) -> Unit) {
    // Remembered, so the flag survives recomposition but resets when the scaffold leaves
    // composition.
    var showSettingsDialog by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val isOffline = appState.isOffline.collectAsState()
    // Resolved here because stringResource is composable and cannot be called inside the effect.
    val notConnectedMessage = stringResource(R.string.shell_not_connected)
    // Keyed on the current value, so each change cancels the running effect and starts a new one.
    // The State object is passed, not its value.
    LaunchedEffect(isOffline.value) { ConditionalShowLambda(snackbarHostState, notConnectedMessage, isOffline).run(this) }
    val unreadDestinations = remember { mutableStateOf(emptySet<TopLevelDestination>()) }
    // Fails with ClassCastException when the context is not a ComponentActivity itself, such as a
    // wrapper around one.
    val activity = LocalContext.current as ComponentActivity
    // A page handed over with the activity's intent (the gesture screen's "url") opens in the app.
    LaunchedEffect(activity) { activity.intent.getStringExtra(WEB_VIEW_ROUTE)?.let(appState::navigateToUrl) }
    Column(modifier.fillMaxSize().semantics { SemanticsPopUpToLambda.instance.invoke(this) }.testTag("NiaApp")) {
        Row {
            Text(stringResource(R.string.app_name))
            IconButton(onClick = { showSettingsDialog = true }) {
                Icon(ImageVector("Settings"), stringResource(R.string.shell_settings))
            }
        }
        // Weight 1 gives the NavHost all the height the title row and the later children leave
        // free.
        Box(Modifier.weight(1f)) {
            // FOR_YOU_ROUTE is the start destination, so it is shown first and is where popUpTo in
            // AppState stops.
            NavHost(appState.navController, FOR_YOU_ROUTE) {
                composable(FOR_YOU_ROUTE) { ForYouDestination(appState) }
                composable(GESTURE_EDITOR_ROUTE) {
                    // The one-argument callback pops the back stack, and the three-argument one
                    // ignores its inputs and returns null.
                    ComposeSwitchLambda(7, { _: Any? -> appState.navController.popBackStack() }, { _: Any?, _: Any?, _: Any? -> null })(it, currentComposer, 0)
                }
                // The placeholder is named after the route itself, matching the path that
                // navigateToUrl builds.
                composable("$WEB_VIEW_ROUTE/{$WEB_VIEW_ROUTE}") {
                    ComposeContentLambda({ appState.navController.popBackStack(); Unit }, 7)(it, currentComposer, 0)
                }
            }
        }
        // In its own group, so that opening the dialog leaves the places of what follows unchanged.
        key("settings") { if (showSettingsDialog) SettingsDialog { showSettingsDialog = false } }
        SwitchLambda(snackbarHostState, 23)(currentComposer, 0)
        // The unread set starts empty and nothing in this function writes to it.
        ComposeLambda(20, appState, unreadDestinations).invoke(currentComposer, 0)
    }
}

@Composable
private fun ForYouDestination(appState: AppState) {
    val activity = LocalContext.current as ComponentActivity
    // The remember has no keys, so the lookup runs once per entry into composition.
    // ViewModelProvider scopes the instance to the activity, so it outlives this destination.
    val viewModel = remember { ViewModelProvider(activity)[ForYouViewModel::class.java] }
    // The callback navigates to this same destination; with launchSingleTop it does not stack a
    // second copy.
    ForYouFeed({ appState.navigateToTopLevelDestination(TopLevelDestination.FOR_YOU) }, Modifier, viewModel)
}
