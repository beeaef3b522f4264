/*
 * Maps each icon role in the app to a Material filled icon. Some roles share one image: close and
 * Unchecked both use Close, and Checked and chipIcon both use Check.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share

/** The app's icons. */
object AppIcons {
    val back = Icons.Filled.ArrowBack
    val share = Icons.Filled.Share
    val openInBrowser = Icons.Filled.OpenInBrowser
    val close = Icons.Filled.Close
    /**
     * The choose-action title uses the plus sign and its hint the search glass.
     */
    val ChooseActionTitle = Icons.Filled.Add
    val ChooseActionHint = Icons.Filled.Search
    val ClearText = Icons.Filled.Clear
    /**
     * Unchecked shows a close mark, not an empty box.
     */
    val Unchecked = Icons.Filled.Close
    val Checked = Icons.Filled.Check
    val settings = Icons.Filled.Settings
    /**
     * chipIcon is the same check mark as Checked. Giving either its own image leaves the other
     * unchanged.
     */
    val chipIcon = Icons.Filled.Check
    val price = Icons.Filled.Sell
}
