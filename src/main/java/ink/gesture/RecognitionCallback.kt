/*
 * Success continuation chosen by type. Type 0 reports the incoming string as an error. Any other
 * type takes the model-downloaded flag and, if it is true, recognizes the manager's ink. It builds
 * a RecognitionTask from the current recognizer and ink, and posts handler message 1 after 1000
 * ms. A new touch in InkGestureView removes that message first. It then submits a recognition
 * request to the native recognizer's task queue. The resulting task is chained into
 * TopCandidateContinuation.
 */
package ink.gesture

import android.util.Log
import app.focus.TopCandidateContinuation
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.digitalink.internal.CancellableExecutor
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerImpl
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni
import com.google.mlkit.vision.digitalink.internal.RecognitionRequest
import com.google.mlkit.vision.digitalink.internal.RecognitionRunnable

internal class RecognitionCallback<T>(
    private val strokeManager: StrokeManager,
    private val callbackType: Int
) : SuccessContinuation<T, Any?> {
    override fun then(arg: T): Task<Any?> {
        when (callbackType) {
            0 -> {
                val msgData = arg as String
                strokeManager.reportError(msgData)
                // Returns a completed task so the chain finishes without a result.
                return Tasks.forResult<Any?>(null)
            }

            else -> {
                val isModelDownloaded = arg as Boolean
                if (!isModelDownloaded) {
                    strokeManager.reportError("Model not downloaded yet.")
                    return Tasks.forResult<Any?>(null)
                }
                val recognizer = strokeManager.recognizerHolder.recognizer
                // Builds the ink from every stroke added so far, not only the last one.
                val ink = strokeManager.inkBuilder.build()
                strokeManager.task = RecognitionTask(recognizer, ink)
                strokeManager.handler.run {
                    sendMessageDelayed(
                        obtainMessage(1),
                        1000L
                    )
                }
                val task = strokeManager.task!!
                Log.i("MLKD.RecognitionTask", "RecoTask.run")
                val inkRecognizer = task.recognizer!! as DigitalInkRecognizerImpl
                val jni = inkRecognizer.nativeRecognizer.get() as DigitalInkRecognizerJni?
                Preconditions.checkState(jni != null, "Recognizer has been closed")
                val request = RecognitionRequest(inkRecognizer, jni, task.ink)
                val cancellationToken = inkRecognizer.cancellationTokenSource.token
                // Requires at least one live reference on the native recognizer before submitting
                // work.
                Preconditions.checkState(jni!!.refCount.get() > 0)
                // Recognition is skipped when the recognizer was already cancelled
                val resultTask: Task<Any?>
                if (cancellationToken.isCancellationRequested) {
                    resultTask = Tasks.forCanceled()
                } else {
                    val cancellationSource = CancellationTokenSource()
                    // The completion source is tied to a fresh cancellation token. The executor
                    // wrapper also receives the recognizer's own token and this source, so
                    // cancelling either can end the task.
                    val completionSource = TaskCompletionSource<Any?>(cancellationSource.token)
                    val executor = inkRecognizer.executor
                    val wrappedExecutor = CancellableExecutor(executor, cancellationToken, cancellationSource, completionSource)
                    jni.taskQueue.submit(
                        wrappedExecutor,
                        RecognitionRunnable(jni, cancellationToken, cancellationSource, request, completionSource)
                    )
                    resultTask = completionSource.task
                }
                // Runs the continuation only when recognition succeeds; a cancelled or failed task
                // passes through unchanged.
                return resultTask.onSuccessTask(TopCandidateContinuation(task, 22))
            }
        }
    }
}
