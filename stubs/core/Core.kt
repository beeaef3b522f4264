// Stands in for the Firebase components ComponentContainer.
// Stands in for ML Kit's task that sends one metrics event through the Firelog transport: with no
// transport, it writes the event to the debug log.

package core

import android.util.Log
import com.google.android.gms.internal.mlkit_vision_digital_ink.Jg
import com.google.android.gms.internal.mlkit_vision_digital_ink.X9

interface ComponentContainer {
    fun get(type: Class<*>): Any?

    fun getProvider(type: Class<*>): V4.c_2
}

class RecognitionTask(val client: X9, val event: Jg, val sessionId: Int, val projectId: String) : Runnable {
    override fun run() {
        Log.d("RecognitionMetrics", "${client.options.featureName} $projectId session $sessionId: ${event.event.extensions.size} logs")
    }
}
