/*
 * Sends the launch broadcast after a 100 ms delay, but only if the shared flag is true. The flag
 * is checked before the delay, not after it.
 */
package app.feature.foryou

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ActivityLaunchBroadcaster(
    private val enabledState: MutableState<Boolean>,
    private val context: Context
) {

    suspend fun broadcast() {
        if (!enabledState.value) {
            return
        }

        delay(100L)

        val intent = Intent("sg.telletia.gesturego.app.ACTIVITY_LAUNCHED")
        context.sendBroadcast(intent)
    }
}
