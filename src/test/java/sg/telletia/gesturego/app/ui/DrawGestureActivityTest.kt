package sg.telletia.gesturego.app.ui

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.gesture.Gesture
import android.net.Uri
import android.gesture.GesturePoint
import android.gesture.GestureStroke
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lens.findWebView
import app.lens.handBackResultsPage
import app.lens.resultCard
import app.di.AppComponent
import app.di.InjectingApplication
import app.sync.SyncGroup
import ink.gesture.InkGestureView
import ink.gesture.InkLoader
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        saveWithGesture(points, "Maps", component.packageName, "OPEN_APP")
        return component
    }

    private fun saveWithGesture(points: List<Pair<Float, Float>>, title: String, target: String, type: String) {
        // As the editor stores a gesture: Base64 of the parcelled Gesture.
        val gesture = Gesture().apply { addStroke(GestureStroke(ArrayList(points.mapIndexed { i, (x, y) -> GesturePoint(x, y, i * 10L) }))) }
        val parcel = Parcel.obtain()
        gesture.writeToParcel(parcel, 0)
        val encoded = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)
        parcel.recycle()
        val item = SyncGroup("m1", title, title, target, "", Instant.parse("2024-01-02T03:04:05Z"), type, emptyList(), encoded)
        runBlocking { AppComponent.createUserContentRepository(app.component).saveNewsResource(item) }
    }

    private fun find(view: View): InkGestureView? = view as? InkGestureView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** Starts the activity as the assist key does and draws the stroke once the drawing view is there. */
    private fun drawOnAssistScreen(
        points: List<Pair<Float, Float>>,
        intent: Intent = Intent(Intent.ACTION_ASSIST),
        then: (DrawGestureActivity) -> Unit = {},
    ) {
        val controller = Robolectric.buildActivity(DrawGestureActivity::class.java, intent).setup()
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
        then(activity)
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

    @Test
    fun aSavedCallGestureCallsItsNumberOnlyWithThePermission() {
        saveWithGesture(zigzag, "Bo Tan", "+6598765432", "CALL_PHONE")
        val calls = { generateSequence { shadowOf(app).nextStartedActivity }.filter { it.action == Intent.ACTION_CALL }.toList() }
        drawOnAssistScreen(zigzag)
        assertEquals(emptyList<Intent>(), calls())

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        drawOnAssistScreen(zigzag)
        assertEquals(listOf("tel:+6598765432"), calls().map { it.dataString })
    }

    @Test
    fun aCircleOverTheScreenshotListsItsSearchResultsInTheSheet() {
        val shot = File(app.cacheDir, "shot.png")
        ImageIO.write(BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", shot)
        val circle = (0..36).map { 50 + 30 * cos(it * PI / 18).toFloat() to 50 + 30 * sin(it * PI / 18).toFloat() }
        val assist = Intent(Intent.ACTION_ASSIST).putExtra(Intent.EXTRA_ASSIST_CONTEXT, Uri.fromFile(shot))
        drawOnAssistScreen(circle, assist) { activity ->
            handBackResultsPage(findWebView(activity.window.decorView)!!, resultCard("shoe", "$25.00"), resultCard("hat", null))
            shadowOf(Looper.getMainLooper()).idle()
            fun texts(view: View): List<TextView> = (view as? TextView)?.let { listOf(it) }
                ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
            val shown = { texts(activity.window.decorView).map { it.text.toString() } }
            assertTrue(shown().containsAll(listOf("Add to your search", "shoe", "hat")))

            generateSequence<View>(texts(activity.window.decorView).first { it.text == "Shopping" }) { it.parent as? View }
                .first { it.hasOnClickListeners() }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("shoe" in shown() && "hat" !in shown())

            texts(activity.window.decorView).first { it.text == "shoe" }.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://shop.example/shoe", opened.dataString)
        }
    }
}
