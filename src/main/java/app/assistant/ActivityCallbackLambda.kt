/*
 * Runs one of four actions chosen by variant, reading target as a different type in each: a result
 * launcher, a service, an overlay handle or a service helper.
 */
package app.assistant

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import app.helpers.ServiceHelper
import app.overlay.OverlayHandle
import sg.telletia.gesturego.app.service.FloatingButtonService

class ActivityCallbackLambda(val target: Any, val variant: Int) : () -> Unit {
    override fun invoke() {
        // The casts are unchecked against the variant, so a target of the wrong type throws
        // ClassCastException.
        when (variant) {
            0 -> (target as ActivityResultLauncher<Any?>).launch(arrayOf("application/json"))
            1 -> { 
                Log.d("GestureGo", "Activity launched callback")
                // Posting to the main looper runs the service task on the main thread even when
                // invoked from elsewhere.
                Handler(Looper.getMainLooper()).post(ServiceRunnable(target as FloatingButtonService, 21))
            }
            2 -> { 
                Log.d("GestureGo", "Activity launched callback")
                (target as OverlayHandle).hide()
            }
            else -> ServiceHelper.launch(target as ServiceHelper)
        }
    }
}
