/*
 * Tests InkGestureView with digital ink recognition. A stroke on a view wired to InkLoader's
 * loaded stroke manager must reach the ink listeners once, with non-empty text. A stroke through a
 * fresh StrokeManager set to Korean, whose model is not downloaded, must produce exactly one
 * status message saying so.
 */
package ink.gesture

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.circle
import testing.downLine
import testing.draw
import testing.touch

@RunWith(RobolectricTestRunner::class)
class InkGestureViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aDrawnStrokeReachesTheInkListenerOnceWithItsRecognizedText() {
        // InkLoader is shared across tests, so its strokes are reset before drawing.
        InkLoader.initialize(app)
        InkLoader.strokeManager.reset()
        val view = InkGestureView(app).apply {
            strokeManager = InkLoader.current
            registerListeners()
        }
        // Collects the text of every recognition result the listener receives.
        val received = ArrayList<String?>()
        view.inkListeners.add(object : InkListener {
            override fun onInkRecognized(recognizedInks: List<RecognitionResult>) {
                received.addAll(recognizedInks.map { it.text })
            }
        })
        draw(view, circle(200f, 200f, 100f))
        assertEquals(1, received.size)
        // Only non-empty text is required, not a particular string.
        assertTrue(!received.single().isNullOrEmpty())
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
        // recognitionReady is forced true so the stroke goes straight to recognition, and
        // InkLoader receives the manager's status.
        view.strokeManager = StrokeManager().apply {
            statusListener = InkLoader
            recognitionReady = true
            setLanguage("ko")
            load()
        }

        touch(view, downLine)
        // Runs the posted recognition work so the status message arrives before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Model not downloaded yet."), messages)
    }
}
