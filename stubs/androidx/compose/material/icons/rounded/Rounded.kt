// Stands in for material-icons-extended's rounded Backup and Restore icons.

package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Backup: ImageVector get() = ImageVector("Backup")
val Icons.Rounded.Restore: ImageVector get() = ImageVector("Restore")
