// Stands in for ML Kit digital ink's public API: the recognition result and its candidates, the
// recognizer options and DigitalInkRecognition.getClient.
package com.google.mlkit.vision.digitalink

import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni
import common.ComponentRuntime
import vision.digitalink.RecognizerBundle

/** A candidate text; `a` is the text. */
class RecognitionCandidate(@JvmField val a: String)

typealias RecognitionResult = recognition.RecognitionResult

typealias DigitalInkRecognizerOptions = recognition.SessionCollectorAction

object DigitalInkRecognition {
    /** Clients of equal options share one native recognizer. */
    @JvmStatic
    fun getClient(options: DigitalInkRecognizerOptions): N5.a_2 {
        val bundle = ComponentRuntime.getInstance().get(RecognizerBundle::class.java) as RecognizerBundle
        return N5.a_2(bundle.factory.get(options) as DigitalInkRecognizerJni, bundle.options.executor)
    }
}
