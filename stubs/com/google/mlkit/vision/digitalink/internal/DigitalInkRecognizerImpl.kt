// Stands in for ML Kit digital ink's recognizer internals: the client DigitalInkRecognition hands
// out (it holds the shared native recognizer until it is closed, the executor recognitions run on,
// and its cancellation source), a recognition request and the runnable that carries it out, the
// executor wrapper that drops a command once cancellation has been requested, the task that
// releases a shared recognizer, the recognizer's callbacks, and the downloaded model file record.
package com.google.mlkit.vision.digitalink.internal

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer
import com.google.mlkit.vision.digitalink.Ink
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

class DigitalInkRecognizerImpl(recognizer: DigitalInkRecognizerJni, val executor: Executor) : DigitalInkRecognizer {
    val nativeRecognizer = AtomicReference(recognizer)
    val cancellationTokenSource = CancellationTokenSource()

    init {
        recognizer.refCount.incrementAndGet()
    }

    override fun close() {
        val recognizer = nativeRecognizer.getAndSet(null) ?: return
        cancellationTokenSource.cancel()
        recognizer.refCount.decrementAndGet()
    }
}

/** A recognition request: the client, its native recognizer and the ink to read. */
class RecognitionRequest(val recognizer: DigitalInkRecognizerImpl, val jni: DigitalInkRecognizerJni?, val ink: Ink)

/**
 * Reads the request's ink with the native recognizer and completes the task with the result, unless
 * cancellation was requested.
 */
class RecognitionRunnable(
    private val jni: DigitalInkRecognizerJni,
    private val token: CancellationToken,
    private val source: CancellationTokenSource,
    private val request: RecognitionRequest,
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

/** Runs commands on [executor]; a command is dropped, and its task cancelled, once cancellation has been requested. */
class CancellableExecutor(
    private val executor: Executor,
    private val token: CancellationToken,
    private val source: CancellationTokenSource,
    private val completion: TaskCompletionSource<Any?>
) : Executor {
    override fun execute(command: Runnable) {
        if (token.isCancellationRequested) {
            source.cancel()
            return
        }
        executor.execute {
            try {
                command.run()
            } catch (e: RuntimeException) {
                completion.trySetException(e)
            }
        }
    }
}

/** Releases a shared recognizer and completes its task (kind 13). */
class RecognizerReleaseTask(val target: Any?, val completion: TaskCompletionSource<Any?>, val kind: Int) : Runnable {
    override fun run() {
        (target as DigitalInkRecognizerJni).refCount.decrementAndGet()
        completion.setResult(null)
    }
}

interface RecognitionCallbacks

/** A downloaded model file: the model id and the path it lies at, <dir>/<file>/<version>. */
class ModelFile(@JvmField val modelId: String, @JvmField val modelPath: String) {
    companion object {
        /** Group 1 the path less its version, group 2 the version. */
        @JvmField val PATTERN: Pattern = Pattern.compile("(.+)/(\\d+)/?")
    }
}
