/*
 * Handles an activity result by storing the bitmap that DrawGestureActivity.loadBitmap returns for
 * the intent's originating URI in the activity's screenshot state. It also draws a popup from that
 * same state.
 */
package app.ui.drawgesture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import android.graphics.Bitmap
import app.feature.foryou.GestureDrawPopup
import sg.telletia.gesturego.app.ui.DrawGestureActivity

// Lambda for handling activity result and rendering the screenshot popup
class ScreenshotLambda(
        private val activity: DrawGestureActivity,
) {
    fun onResult(context: Context?, data: Intent?) {
        // A null intent does nothing, not even a log line.
        data?.let { intent ->
            val uri = intent.getParcelableExtra<Uri>("android.intent.extra.ORIGINATING_URI")
            // Load the bitmap only while no screenshot is shown yet
            if (uri != null && activity.screenshot.value == null) {
                val bitmap = DrawGestureActivity.loadBitmap(activity, uri)
                activity.screenshot.value = bitmap
            } else {
                // Reached when the URI extra is missing or a screenshot is already set. In both
                // cases the existing value is kept.
                Log.d("GestureGo", "No screenshot URI available in intent")
            }
        }
    }

    @Composable
    fun renderPopup() {
        // A null screenshot is passed to the popup as null.
        GestureDrawPopup(screenshot = activity.screenshot.value as Bitmap?)
    }
}
