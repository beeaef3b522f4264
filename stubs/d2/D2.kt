// Stands in for navigation-compose's destinations under their compiled names: d2.h_2 a composable
// destination (its content as C), d2.k_2 a dialog destination (its content as D).
package d2

import androidx.navigation.NavBackStackEntry

typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination

val h_2.C: (Any?, Any?, Any?, Any?) -> Unit get() = { _, entry, _, _ -> content(entry as NavBackStackEntry) }

class k_2(@JvmField val D: (Any?, Any?, Any?) -> Unit)
