// Stands in for navigation's NavDestination and NavBackStackEntry under their compiled names
// (c2.C_2, c2.l_2; the entry's destination as u).
// Stands in for NavBackStackEntry.getArguments under its compiled name c2.a.

package c2

typealias C_2 = androidx.navigation.NavDestination
typealias l_2 = androidx.navigation.NavBackStackEntry

val l_2.u: C_2 get() = destination

fun l_2.a(): android.os.Bundle? = arguments
