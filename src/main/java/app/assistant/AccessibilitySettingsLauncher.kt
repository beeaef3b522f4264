/*
 * Calling the instance hands an accessibility settings intent, flagged with
 * FLAG_ACTIVITY_NEW_TASK, to the supplied activity result launcher.
 */
package app.assistant

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

class AccessibilitySettingsLauncher(private val launcher: ActivityResultLauncher<Any?>) {
    operator fun invoke() {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launcher.launch(intent)
    }
}
