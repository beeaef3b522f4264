// Stands in for NavBackStackEntry.getArguments under its compiled name c2.a.
package c2

fun l_2.a(): android.os.Bundle? = arguments
