/*
 * Passes each gesture finished on the overlay into a shared flow. Emitting starts a new
 * main-dispatcher coroutine because emit may suspend while subscribers are busy.
 */
package app.feature.bookmarks

import android.gesture.Gesture
import android.gesture.GestureOverlayView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SingleStrokeListener(
    private val singleStrokeDetectedFlow: MutableSharedFlow<Gesture>,
    private val index: Int
) : GestureOverlayView.OnGesturePerformedListener {
    override fun onGesturePerformed(view: GestureOverlayView, gesture: Gesture) {
        when (index) {
            0 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    singleStrokeDetectedFlow.emit(gesture)
                }
            }
            else -> {
                // Any index other than 0 also keeps the drawn gesture visible on the overlay
                // before emitting it.
                view.setGestureVisible(true)
                CoroutineScope(Dispatchers.Main).launch {
                    singleStrokeDetectedFlow.emit(gesture)
                }
            }
        }
    }
}
