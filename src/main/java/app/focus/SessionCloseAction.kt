package app.focus

import X3.q3_2
import com.google.mlkit.vision.digitalink.RecognitionResult
import ink.gesture.RecognitionTask

/**
 * Keeps a finished recognition's top candidate as its task's result.
 */
class SessionCloseAction(private val task: RecognitionTask, variant: Int) : k4.k_2<Any?, Any?> {
    override fun then(arg: Any?): k4.l_2<Any?> {
        val candidates = (arg as RecognitionResult?)?.candidates.orEmpty()
        task.result = ink.gesture.RecognitionResult(task.ink, candidates.firstOrNull()?.a)
        return q3_2.g(task.result)
    }
}
