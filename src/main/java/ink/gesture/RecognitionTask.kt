package ink.gesture

/**
 * One recognition of an ink. The result is set from the recognizer's executor when it finishes.
 */
class RecognitionTask(val recognizer: N5.a_2?, val ink: M5.f_2) {
    @Volatile
    var result: RecognitionResult? = null
}
