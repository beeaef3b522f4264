/*
 * Handles a short click on the floating button. It gives haptic feedback and opens the
 * gesture-drawing screen in a fresh task. On Android 11 or later it also asks the accessibility
 * service for a screenshot of the default display. This happens only when that service appears in
 * the system's enabled-services setting and its static instance is set. The result goes through
 * ScreenshotResultCallback into a SaveScreenshotCallback, which also receives the ActionLambda
 * built here.
 */
package app.overlay

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Display
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageButton
import app.feature.bookmarks.ActionLambda
import java.util.concurrent.Executors
import sg.telletia.gesturego.app.service.FloatingButtonService
import sg.telletia.gesturego.app.service.ScreenshotAccessibilityService
import sg.telletia.gesturego.app.ui.DrawGestureActivity

class OverlayClickListener(
    private val button: ImageButton,
    private val service: FloatingButtonService,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // vibration on click
        button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        val activityIntent =
            Intent(button.context, DrawGestureActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK clears any existing task for the activity
                // before it starts, so each click opens it fresh.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                action = Intent.ACTION_ASSIST
            }
        button.context.startActivity(activityIntent)

        val showFailureToast =
            ActionLambda(
                7,
                service,
                button,
            )

        // AccessibilityService.takeScreenshot exists only from API 30, so on older versions the
        // click only opens the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val flatString =
                Settings.Secure.getString(
                    service.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                )

            var serviceEnabled = false
            // Entries in this setting are flattened component names in package/class form,
            // separated by ':', and the match below ignores case.
            val expectedComponentName =
                service.packageName + "/" + ScreenshotAccessibilityService::class.java.name

            // A null or empty setting means no service is enabled, so serviceEnabled stays false.
            if (!flatString.isNullOrEmpty()) {
                val stringSplitter = TextUtils.SimpleStringSplitter(':')
                stringSplitter.setString(flatString)
                serviceEnabled =
                    stringSplitter.any { componentNameString ->
                        componentNameString.equals(expectedComponentName, ignoreCase = true)
                    }
            }

            if (serviceEnabled) {
                // If instance is null, the screenshot is skipped without notice even when the
                // setting lists the service.
                ScreenshotAccessibilityService.instance?.let { accessibilityService ->
                    val saveScreenshot =
                        SaveScreenshotCallback(service, service, showFailureToast)
                    accessibilityService.takeScreenshot(
                        Display.DEFAULT_DISPLAY,
                        screenshotExecutor,
                        ScreenshotResultCallback(saveScreenshot)
                    )
                }
            }
        }
    }

    /**
     * Because the executor lives in the companion, it is created once and shared by all instances
     * of this listener, so callbacks from quick repeated clicks queue and run in submission order.
     */
    private companion object {
        /** One thread for every click's screenshot callback. */
        val screenshotExecutor = Executors.newSingleThreadExecutor()
    }
}
