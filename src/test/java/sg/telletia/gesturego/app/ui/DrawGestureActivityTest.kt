package sg.telletia.gesturego.app.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.gesture.Gesture
import android.gesture.GesturePoint
import android.gesture.GestureStroke
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.di.AppComponent
import app.di.InjectingApplication
import app.sync.SyncGroup
import ink.gesture.InkGestureView
import ink.gesture.InkLoader
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.telletia.gesturego.R
import sg.telletia.gesturego.app.service.FloatingButtonService

@RunWith(RobolectricTestRunner::class)
class DrawGestureActivityTest {
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication
    private val zigzag = (0..10).map { 100f + it * 20f to 100f } + (1..10).map { 300f - it * 20f to 100f + it * 20f } +
        (1..10).map { 100f + it * 20f to 300f }
    private val downLine = (0..10).map { 200f to 100f + it * 20f }

    private fun saveMapsWithGesture(points: List<Pair<Float, Float>>): ComponentName {
        val component = ComponentName("com.example.maps", "com.example.maps.MainActivity")
        val activity = ActivityInfo().apply {
            packageName = component.packageName; name = component.className; exported = true; nonLocalizedLabel = "Routes"
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        }
        shadowOf(app.packageManager).addOrUpdateActivity(activity)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // As the editor stores a gesture: Base64 of the parcelled Gesture.
        val gesture = Gesture().apply { addStroke(GestureStroke(ArrayList(points.mapIndexed { i, (x, y) -> GesturePoint(x, y, i * 10L) }))) }
        val parcel = Parcel.obtain()
        gesture.writeToParcel(parcel, 0)
        val encoded = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)
        parcel.recycle()
        val item = SyncGroup("m1", "Maps", "Maps", component.packageName, "", Instant.parse("2024-01-02T03:04:05Z"), "OPEN_APP", emptyList(), encoded)
        runBlocking { AppComponent.createUserContentRepository(app.component).saveNewsResource(item) }
        return component
    }

    private fun find(view: View): InkGestureView? = view as? InkGestureView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** Starts the activity as the assist key does and draws the stroke once the drawing view is there. */
    private fun drawOnAssistScreen(points: List<Pair<Float, Float>>) {
        val controller = Robolectric.buildActivity(DrawGestureActivity::class.java, Intent(Intent.ACTION_ASSIST)).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        var view = find(activity.window.decorView)
        while (view == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            view = find(activity.window.decorView)
        }
        val downTime = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(downTime, downTime + i * 10L, action, x, y, 0)
            view!!.dispatchTouchEvent(event)
            event.recycle()
        }
        while (InkLoader.current.task?.result == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        controller.pause().stop().destroy()
    }

    @Test
    fun theSavedStrokeDrawnOnTheAssistScreenStartsItsAppAndShowsTheHiddenButton() {
        val maps = saveMapsWithGesture(zigzag)
        val button = Robolectric.buildService(FloatingButtonService::class.java).create().get().overlayButton.apply { visibility = View.GONE }
        drawOnAssistScreen(zigzag)
        assertEquals(maps, shadowOf(app).nextStartedActivity.component)
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun aStrokeUnlikeAnySavedOneLaunchesNothingAndSaysSo() {
        saveMapsWithGesture(zigzag)
        drawOnAssistScreen(downLine)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.core_digitalink_undefined_gesture), ShadowToast.getTextOfLatestToast())
    }
}
