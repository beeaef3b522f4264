package ink.gesture

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.time.Duration
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InkGestureViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val circle = (0..36).map { 200 + 100 * cos(it * PI / 18).toFloat() to 200 + 100 * sin(it * PI / 18).toFloat() }
    private val line = (0..10).map { 200f to 100f + it * 20f }

    private fun draw(view: InkGestureView, points: List<Pair<Float, Float>>) {
        val downTime = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(downTime, downTime + i * 10L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Draws one stroke and returns what the view's ink listener gets once no touch follows. */
    private fun recognize(view: InkGestureView, points: List<Pair<Float, Float>>): String? {
        val received = ArrayList<List<RecognitionResult>>()
        view.inkListeners.clear()
        view.inkListeners.add(object : InkListener {
            override fun onInkRecognized(recognizedInks: List<RecognitionResult>) {
                received.add(recognizedInks)
            }
        })
        draw(view, points)
        val deadline = System.currentTimeMillis() + 5000
        while (InkLoader.current.task?.result == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
        InkLoader.strokeManager.reset()
        return received.single().single().text
    }

    @Test
    fun drawnStrokeReachesTheInkListenerWithTextFromItsShape() {
        InkLoader.initialize(app)
        val view = InkGestureView(app).apply {
            strokeManager = InkLoader.current
            registerListeners()
        }

        val loop = recognize(view, circle)
        assertEquals("o", loop)
        assertEquals(loop, recognize(view, circle))
        assertNotEquals(loop, recognize(view, line))
    }

    @Test
    fun strokeWithoutDownloadedModelReportsIt() {
        val view = InkGestureView(app)
        val messages = ArrayList<String>()
        view.statusListeners.add(object : StatusListener {
            override fun onStatusChanged(msg: String) {
                messages.add(msg)
            }
        })
        view.registerListeners()
        view.strokeManager = StrokeManager().apply {
            statusListener = InkLoader
            recognitionReady = true
            setLanguage("ko")
            load()
        }

        draw(view, line)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Model not downloaded yet."), messages)
    }
}
