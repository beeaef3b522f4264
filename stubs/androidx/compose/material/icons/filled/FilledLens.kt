// Stands in for androidx.compose.material.icons.filled: the icons the web view top bar names.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.OpenInBrowser: ImageVector get() = ImageVector("OpenInBrowser")
