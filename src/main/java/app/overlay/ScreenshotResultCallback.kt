package app.overlay

import android.accessibilityservice.AccessibilityService
import android.graphics.Bitmap

/** Turns the accessibility screenshot into a bitmap for [callback]; a failed capture gives null. */
class ScreenshotResultCallback(
    private val callback: (Bitmap?) -> Unit,
) : AccessibilityService.TakeScreenshotCallback {
    override fun onSuccess(screenshot: AccessibilityService.ScreenshotResult) {
        val buffer = screenshot.hardwareBuffer
        val bitmap = Bitmap.wrapHardwareBuffer(buffer, screenshot.colorSpace)?.copy(Bitmap.Config.ARGB_8888, false)
        buffer.close()
        callback(bitmap)
    }

    override fun onFailure(errorCode: Int) {
        callback(null)
    }
}
