package app.assistant

import android.content.Intent
import android.provider.Settings
import app.focus.ActivityLauncher

class AccessibilitySettingsLauncher(private val launcher: ActivityLauncher) {
    operator fun invoke() {
        // NEW_TASK lets this start from a context that is not an Activity.
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launcher.launch(intent)
    }
}
