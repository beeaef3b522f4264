// Stands in for navigation-compose's destinations under their compiled names: d2.h_2 a composable
// destination (its content as C), d2.k_2 a dialog destination (its content as D).
// Stands in for navigation-compose's ComposeNavigator under its name d2.l_2: [e] pops back to an entry.
@file:Suppress("ClassName")

package d2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination

val h_2.C: (Any?, Any?, Any?, Any?) -> Unit get() = { _, entry, _, _ -> content(entry as NavBackStackEntry) }

class k_2(@JvmField val D: (Any?, Any?, Any?) -> Unit)

class l_2(private val navigator: ComposeNavigator) {
    fun e(entry: c2.l_2, savedState: Boolean) = navigator.popBackStack(entry, savedState)
}
