// Stands in for ML Kit's task that releases a shared recognizer (an R8-merged Runnable; kind 13).
package runnables

import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni
import com.google.android.gms.tasks.TaskCompletionSource

class CloseTask(val target: Any?, val completion: TaskCompletionSource<Any?>, val kind: Int) : Runnable {
    override fun run() {
        (target as DigitalInkRecognizerJni).b.decrementAndGet()
        completion.setResult(null)
    }
}
