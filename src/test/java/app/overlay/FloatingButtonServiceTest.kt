/*
 * Tests FloatingButtonService's overlay button under Robolectric. The button is added to the
 * window manager when the service starts and removed on destroy, and a click starts
 * DrawGestureActivity with ACTION_ASSIST. A drag moves it through its window layout params without
 * clicking, and a long press hides it. The last test feeds a bitmap through
 * SaveScreenshotCallback, polls until the drawing activity's screenshot state is set, then
 * searches the activity's image views for that bitmap.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration
import sg.telletia.gesturego.app.service.FloatingButtonService
import sg.telletia.gesturego.app.ui.DrawGestureActivity

@RunWith(RobolectricTestRunner::class)
class FloatingButtonServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only the ShadowWindowManagerImpl shadow lists the views currently added.
     */
    private fun windowViews(): List<View> =
        (shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views

    @Test
    fun startingTheServiceAddsTheButtonAndStoppingRemovesIt() {
        // startCommand passes flags 0 and start id 1 to onStartCommand.
        val controller = Robolectric.buildService(FloatingButtonService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(windowViews().contains(service.overlayButton))
        // The overlay window type lets the button sit above other apps.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (service.overlayButton.layoutParams as WindowManager.LayoutParams).type)

        // destroy runs onDestroy, which must take the button off the window manager.
        controller.destroy()
        assertFalse(windowViews().contains(service.overlayButton))
    }

    @Test
    fun clickOnTheButtonOpensTheDrawingScreenForAssist() {
        // create alone is enough for the button to exist and respond to clicks.
        val service = Robolectric.buildService(FloatingButtonService::class.java).create().get()
        service.overlayButton.performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(DrawGestureActivity::class.java.name, started.component?.className)
        assertEquals(Intent.ACTION_ASSIST, started.action)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down and event times are both now, with meta state 0; the event goes back to the pool
        // after dispatch.
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun dragMovesTheButtonWithoutClickingAndALongPressHidesIt() {
        val service = Robolectric.buildService(FloatingButtonService::class.java).create().get()
        val button = service.overlayButton
        val startX = service.params.x
        val startY = service.params.y
        touch(button, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(button, MotionEvent.ACTION_MOVE, 60f, 40f)
        touch(button, MotionEvent.ACTION_UP, 60f, 40f)
        // Moving from (10,10) to (60,40) adds 50 and 30 to the start position; that distance is
        // past the touch slop, so the up is not a click and nothing starts.
        assertEquals(startX + 50, (button.layoutParams as WindowManager.LayoutParams).x)
        assertEquals(startY + 30, (button.layoutParams as WindowManager.LayoutParams).y)
        assertNull(shadowOf(app).nextStartedActivity)

        touch(button, MotionEvent.ACTION_DOWN, 60f, 40f)
        // Waits past the long-press timeout plus 100 ms so the long-press callback fires before
        // the up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        touch(button, MotionEvent.ACTION_UP, 60f, 40f)
        assertEquals(View.GONE, button.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun savedScreenshotShowsInTheDrawingScreen() {
        // Built before the screenshot is saved so it is already running when the Uri is broadcast.
        val activity = Robolectric.buildActivity(DrawGestureActivity::class.java, Intent(Intent.ACTION_ASSIST)).setup().get()
        val service = Robolectric.buildService(FloatingButtonService::class.java).create().get()
        // An odd 7 by 5 size in one solid colour lets the bitmap be told apart from any other
        // image shown.
        val bitmap = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF00FF00.toInt()) }

        // As the accessibility screenshot hands it on: saved as a PNG, its Uri broadcast.
        SaveScreenshotCallback(service, service) {}.invoke(bitmap)
        // Saving happens off the main thread, so the loop sleeps in real time and idles the main
        // looper until the state is set or ten seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.screenshot.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle so the screen draws the new screenshot.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = images(activity.window.decorView).mapNotNull { (it.drawable as? BitmapDrawable)?.bitmap }
        val screenshot = shown.firstOrNull { it.width == 7 && it.height == 5 }
        assertNotNull(screenshot)
        // The centre pixel keeps its colour, showing the PNG round trip preserved the image.
        assertEquals(0xFF00FF00.toInt(), screenshot!!.getPixel(3, 2))
    }
}
