/*
 * Calling the instance asks the supplied result launcher to open the system screen for the
 * draw-over-other-apps permission, in a new task.
 */
package app.assistant

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

class OverlayPermissionLauncher(private val launcher: ActivityResultLauncher<Any?>) {
    operator fun invoke() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launcher.launch(intent)
    }
}
