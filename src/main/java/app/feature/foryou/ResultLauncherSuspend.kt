package app.feature.foryou

import n3.a_2
import n3.b_2
import n3.d_2
import n3.f_2
import kotlinx.coroutines.CoroutineScope

// Launches the permission request while the permission is denied and no rationale is due.
fun requestPermissionIfDenied(permissionState: b_2): suspend CoroutineScope.() -> Unit = {
    val state = permissionState as a_2
    val status = state.d.value as f_2
    if (status is d_2 && !status.a) {
        // A missing launcher throws IllegalStateException instead of quietly skipping the request.
        val launcher = state.e
        if (launcher != null) {
            launcher.a(state.a)
        } else {
            throw IllegalStateException("ActivityResultLauncher cannot be null")
        }
    }
}
