// Stands in for androidx.compose.material.icons.filled: the icons the app names.
// Stands in for androidx.compose.material.icons.filled: the icons the web view top bar names.
// Stands in for androidx.compose.material.icons.filled's Sell icon, known by its name.

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.ArrowBack: ImageVector get() = ImageVector("ArrowBack")
val Icons.Filled.Refresh: ImageVector get() = ImageVector("Refresh")
val Icons.Filled.Share: ImageVector get() = ImageVector("Share")
val Icons.Filled.Search: ImageVector get() = ImageVector("Search")
val Icons.Filled.Close: ImageVector get() = ImageVector("Close")
val Icons.Filled.Check: ImageVector get() = ImageVector("Check")
val Icons.Filled.Add: ImageVector get() = ImageVector("Add")
val Icons.Filled.Clear: ImageVector get() = ImageVector("Clear")
val Icons.Filled.Settings: ImageVector get() = ImageVector("Settings")

val Icons.Filled.OpenInBrowser: ImageVector get() = ImageVector("OpenInBrowser")

val Icons.Filled.Sell: ImageVector get() = ImageVector("Sell")
