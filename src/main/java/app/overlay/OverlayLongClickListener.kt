/*
 * Handles a long press on the floating button by giving long-press haptic feedback and hiding the
 * overlay with GONE. Until something makes it visible again, the button takes no space and gets no
 * touches.
 */
package app.overlay

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageButton
import sg.telletia.gesturego.app.service.FloatingButtonService

class OverlayLongClickListener(
    private val button: ImageButton,
    private val service: FloatingButtonService
) : View.OnLongClickListener {

    @Override
    override fun onLongClick(v: View?): Boolean {
        // vibration on long press
        button.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        // Hide the floating button when long pressed
        service.overlayButton.visibility = View.GONE

        // Returning true marks the long click as consumed.
        return true
    }
}
