/*
 * Keeps the floating button at the same relative place when the display size changes. Each
 * orientation reading compares the current display metrics with the sizes cached on the service.
 * On a change it scales the window position in proportion, stores the new sizes, and reapplies the
 * layout only if the new y still fits on screen.
 */
package app.overlay

import android.hardware.SensorManager
import android.util.Log
import android.view.OrientationEventListener
import sg.telletia.gesturego.app.service.FloatingButtonService

class OrientationChangeListener(
    private val service: FloatingButtonService
) : OrientationEventListener(service, SensorManager.SENSOR_DELAY_NORMAL) {

    @Override
    override fun onOrientationChanged(orientation: Int) {
        val metrics = service.resources.displayMetrics
        val newWidth = metrics.widthPixels
        val newHeight = metrics.heightPixels

        // Early return if dimensions haven't shifted
        if (newWidth == service.screenWidth && newHeight == service.screenHeight) {
            return
        }

        // Scale the position to keep its relative place on screen
        val oldX = service.params.x.toFloat()
        val oldY = service.params.y.toFloat()

        // For example, x 270 on a 1080-wide screen gives a ratio of 0.25, which places it at 600
        // on a 2400-wide screen.
        val xRatio = oldX / service.screenWidth
        val yRatio = oldY / service.screenHeight

        val newX = (xRatio * newWidth).toInt()
        val newY = (yRatio * newHeight).toInt()

        // The sizes are stored even when the move below is skipped, so a rejected position is not
        // tried again on the next reading.
        service.screenWidth = newWidth
        service.screenHeight = newHeight

        // Only move the button if it stays vertically on screen
        if (newY >= 0 && newY <= newHeight - service.overlayButton.height) {
            // Only y is range-checked; x is applied exactly as scaled.
            service.params.x = newX
            service.params.y = newY

            // refreshLayout runs before updateViewLayout, and an exception from either is logged
            // and dropped.
            try {
                service.refreshLayout()
                service.windowManager.updateViewLayout(service.overlayButton, service.params)
            } catch (e: Exception) {
                Log.e("FloatingButtonService", "Unable to update floating button: ", e)
            }
        }
    }
}
