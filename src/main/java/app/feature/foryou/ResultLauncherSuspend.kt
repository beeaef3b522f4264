/*
 * Builds a suspending block that requests a permission through an accompanist permission state; a
 * granted status, or a denial that needs a rationale, makes it do nothing.
 */
package app.feature.foryou

import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.CoroutineScope

// Launches the permission request while the permission is denied and no rationale is due.
fun requestPermissionIfDenied(permissionState: PermissionState): suspend CoroutineScope.() -> Unit = {
    val state = permissionState as MutablePermissionState
    val status = state.status
    if (status is PermissionStatus.Denied && !status.shouldShowRationale) {
        val launcher = state.launcher
        // The launcher must be set before the block runs, otherwise the block throws
        // IllegalStateException.
        if (launcher != null) {
            launcher.launch(state.permission)
        } else {
            throw IllegalStateException("ActivityResultLauncher cannot be null")
        }
    }
}
