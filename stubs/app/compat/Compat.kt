// Stands in for the outlined call of AccessibilityService.takeScreenshot (API 30) under its name
// app.compat.ScreenshotCompat; it hands on to the framework method for the default display.

package app.compat

import android.accessibilityservice.AccessibilityService
import android.view.Display
import java.util.concurrent.Executor

object ScreenshotCompat {
    @JvmStatic
    fun takeScreenshot(
        service: AccessibilityService,
        executor: Executor,
        callback: AccessibilityService.TakeScreenshotCallback,
    ) {
        service.takeScreenshot(Display.DEFAULT_DISPLAY, executor, callback)
    }
}
