package ink.gesture

/**
 * Receives the recognized inks of a finished drawing.
 */
interface InkListener {
    fun onInkRecognized(recognizedInks: List<RecognitionResult>)
}
