/*
 * Emits its single stored gesture into the shared flow, which may suspend the caller.
 */
package app.feature.foryou

import android.gesture.Gesture
import kotlinx.coroutines.flow.MutableSharedFlow

class GestureSubmitAction(
    private val gestures: MutableSharedFlow<Gesture?>,
    private val gesture: Gesture
) {

    suspend fun run() {
        gestures.emit(gesture)
    }
}
