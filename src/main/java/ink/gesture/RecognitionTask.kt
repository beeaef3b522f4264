package ink.gesture

import com.google.mlkit.vision.digitalink.DigitalInkRecognizer
import com.google.mlkit.vision.digitalink.Ink

/**
 * One recognition of an ink. The result is set from the recognizer's executor when it finishes.
 */
class RecognitionTask(val recognizer: DigitalInkRecognizer?, val ink: Ink) {
    @Volatile
    var result: RecognitionResult? = null
}
