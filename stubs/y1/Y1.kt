// Stands in for ML Kit's recognition runnable (renamed y1.n0_2): reads the request's ink with the
// native recognizer and completes the task with the result, unless cancellation was requested.
package y1

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni

class n0_2(
    private val jni: DigitalInkRecognizerJni,
    private val token: CancellationToken,
    private val source: CancellationTokenSource,
    private val request: f4.f2_2,
    private val completion: TaskCompletionSource<Any?>
) : Runnable {
    override fun run() {
        if (token.isCancellationRequested) {
            source.cancel()
            return
        }
        try {
            completion.trySetResult(jni.recognize(request.ink))
        } catch (e: Exception) {
            completion.trySetException(e)
        }
    }
}
