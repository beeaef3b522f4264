// Stands in for androidx.compose.ui's Modifier, its companion (the empty modifier) and Alignment
// under their names in m0.
@file:Suppress("ClassName")

package m0

import androidx.compose.ui.Modifier

typealias r_2 = Modifier
typealias b_2 = androidx.compose.ui.Alignment

/** Modifier's companion, the empty modifier. */
object o_2 {
    @JvmField val b: Modifier = Modifier
}
