/*
 * Turns an ML Kit recognition result into the task's own result, holding the ink and the best
 * text, and passes that result on down the task chain.
 */
package app.focus

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.digitalink.RecognitionResult
import ink.gesture.RecognitionTask

/**
 * Keeps a finished recognition's top candidate as its task's result.
 */
class TopCandidateContinuation(private val task: RecognitionTask, variant: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(arg: Any?): Task<Any?> {
        // A null result or a result with no candidates gives an empty list, so the stored text is
        // null.
        val candidates = (arg as RecognitionResult?)?.candidates.orEmpty()
        task.result = ink.gesture.RecognitionResult(task.ink, candidates.firstOrNull()?.text)
        return Tasks.forResult(task.result)
    }
}
