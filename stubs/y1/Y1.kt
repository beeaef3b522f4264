// Stands in for ML Kit's recognition runnable (renamed y1.n0_2): reads the request's ink with the
// native recognizer and completes the task with the result, unless cancellation was requested.
package y1

import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni

class n0_2(
    private val jni: DigitalInkRecognizerJni,
    private val token: k4.CancellationToken,
    private val source: k4.b_2,
    private val request: f4.f2_2,
    private val completion: k4.m_2<Any?>
) : Runnable {
    override fun run() {
        if (token.a.i()) {
            completion.a.p()
            return
        }
        try {
            completion.a.setResult(jni.recognize(request.ink))
        } catch (e: Exception) {
            completion.a.setException(e)
        }
    }
}
