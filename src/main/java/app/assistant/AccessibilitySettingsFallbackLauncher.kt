/*
 * Wraps an activity result launcher as a callable that opens the system accessibility settings
 * screen in a new task.
 */
package app.assistant

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

class AccessibilitySettingsFallbackLauncher(private val launcher: ActivityResultLauncher<Any?>) {
    operator fun invoke() {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launcher.launch(intent)
    }
}
