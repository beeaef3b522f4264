/*
 * Gathers the rounded Material Backup and Restore icons under one object.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Backup
import androidx.compose.material.icons.rounded.Restore

/** The app's icons. */
object AppIcons {
    val Backup = Icons.Rounded.Backup
    val Restore = Icons.Rounded.Restore
}
