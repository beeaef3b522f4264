/*
 * Forwards each list of recognized ink results into a shared flow. There the drawing view's
 * collector pairs the list with the gesture drawn before it.
 */
package app.feature.bookmarks

import ink.gesture.InkListener
import ink.gesture.RecognitionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MultiStrokeListener(
    private val multiStrokeDetectedFlow: MutableSharedFlow<List<RecognitionResult>>,
    private val index: Int
) : InkListener {
    override fun onInkRecognized(recognizedInks: List<RecognitionResult>) {
        when (index) {
            0 -> {
                // Emit may suspend, so it runs in a new coroutine on the main dispatcher. Both
                // index branches behave the same, and each call starts a separate coroutine that
                // no scope owns.
                CoroutineScope(Dispatchers.Main).launch {
                    multiStrokeDetectedFlow.emit(recognizedInks)
                }
            }
            else -> {
                CoroutineScope(Dispatchers.Main).launch {
                    multiStrokeDetectedFlow.emit(recognizedInks)
                }
            }
        }
    }
}
