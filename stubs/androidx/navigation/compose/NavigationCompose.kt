// Stands in for navigation-compose (which needs the real Compose runtime): composable and dialog
// destinations on the real NavHostController, and a NavHost that composes the current entry's content.
// A destination's content takes its arguments as the composable lambda does: (scope,) entry,
// composer and changed flags.

package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.createGraph

@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeNavigator.Destination>() {
    class Destination(navigator: ComposeNavigator, val content: (Any?, Any?, Any?, Any?) -> Unit) : NavDestination(navigator)

    override fun createDestination(): Destination = Destination(this) { _, _, _, _ -> }

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }
}

fun NavGraphBuilder.composable(route: String, content: @Composable (NavBackStackEntry) -> Unit) {
    addDestination(ComposeNavigator.Destination(provider.getNavigator(ComposeNavigator::class.java)) { _, entry, _, _ -> content(entry as NavBackStackEntry) }.apply { this.route = route })
}

@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogNavigator.Destination>() {
    class Destination(navigator: DialogNavigator, val content: (Any?, Any?, Any?) -> Unit) : NavDestination(navigator)

    override fun createDestination(): Destination = Destination(this) { _, _, _ -> }
}

@Composable
fun rememberNavController(): NavHostController {
    val context = LocalContext.current
    // Only the composable navigator is added here; the real rememberNavController also adds a
    // dialog navigator.
    return remember { NavHostController(context).apply { navigatorProvider.addNavigator(ComposeNavigator()) } }
}

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    val current = remember(navController) { mutableStateOf<NavBackStackEntry?>(null) }
    remember(navController) {
        navController.graph = navController.createGraph(startDestination, route, builder)
        navController.addOnDestinationChangedListener { controller, _, _ -> current.value = controller.currentBackStackEntry }
    }
    val entry = current.value ?: return
    // Only the current composable destination is shown, with no transition between entries, unlike
    // the real NavHost, which animates the change and also shows dialog destinations.
    key(entry.id) { (entry.destination as? ComposeNavigator.Destination)?.content?.invoke(null, entry, ComposerImpl.current, 0) }
}
