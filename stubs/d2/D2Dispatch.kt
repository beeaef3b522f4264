// Stands in for navigation-compose's ComposeNavigator under its name d2.l_2: [e] pops back to an entry.
@file:Suppress("ClassName")

package d2

import androidx.navigation.compose.ComposeNavigator

class l_2(private val navigator: ComposeNavigator) {
    fun e(entry: c2.l_2, savedState: Boolean) = navigator.popBackStack(entry, savedState)
}
