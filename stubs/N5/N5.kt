// Stands in for ML Kit's DigitalInkRecognizer client (renamed N5.a_2): it holds the shared native
// recognizer until it is closed, the executor recognitions run on, and its cancellation source.
package N5

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni
import java.io.Closeable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class a_2(recognizer: DigitalInkRecognizerJni, val v: Executor) : Closeable {
    val t = AtomicReference(recognizer)
    val w = CancellationTokenSource()

    init {
        recognizer.b.incrementAndGet()
    }

    override fun close() {
        val recognizer = t.getAndSet(null) ?: return
        w.cancel()
        recognizer.b.decrementAndGet()
    }
}
