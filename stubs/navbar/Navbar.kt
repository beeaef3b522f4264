// Stands in for a bottom navigation bar and its state, under their names in navbar.
@file:Suppress("UNUSED_PARAMETER")

package navbar

import androidx.compose.foundation.layout.Row
import app.ui.compose.runContent

/** The bar's state: nothing is kept here. */
class NavBarState

object BottomBarSection {
    /** The bar: its content in a row. */
    @JvmStatic fun BottomBar(state: NavBarState?, modifier: androidx.compose.ui.Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Row(modifier ?: androidx.compose.ui.Modifier) { runContent(content, composer) }
}
