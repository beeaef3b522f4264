/*
 * Forwards every broadcast this receiver gets, with its nullable context and intent, to a handler
 * given at construction, which by default does nothing.
 */
package sg.telletia.gesturego.app.feature.foryou

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenshotReceiver(
    private val receiveHandler: (context: Context?, intent: Intent?) -> Unit = { _, _ -> }
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        receiveHandler(context, intent)
    }
}
