/*
 * Drives the gesture result handler under Robolectric with a gesture library whose scores each
 * test chooses, then checks which feed items land in the shown list and whether an app was
 * started. Each test calls drawn, which builds a fresh handler over the same three-item feed and
 * the shared shown and instantLaunch states. It then emits one recognition result paired with a
 * zigzag gesture and idles the main looper for two simulated seconds so posted work finishes.
 * Assertions read shown and the application's next started activity, so instantLaunch has to be
 * set before drawn runs.
 */
package app.feature.foryou

import android.app.Activity
import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import app.di.InjectingApplication
import com.google.mlkit.vision.digitalink.Ink
import feed.FeedState
import ink.gesture.InkGestureView
import ink.gesture.InkLoader
import ink.gesture.RecognitionResult
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import model.UserNewsResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.gestureOf
import testing.installLauncherApp
import testing.prediction
import testing.zigzag

/** The drawing screen's match filter: which saved gestures a one-stroke drawing matches, and what follows. */
@RunWith(RobolectricTestRunner::class)
class GestureResultHandlerTest {
    /**
     * Cast so its component can build the analytics tracker the handler takes.
     */
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication
    /**
     * Three OPEN_APP items whose targets are com.example plus the lowercased name; the score names
     * the tests pass are these same names.
     */
    private val feed = listOf("Mail", "Maps", "Notes").map {
        UserNewsResource(it, it, "", "com.example.${it.lowercase()}", null, Instant.fromEpochMilliseconds(0), "OPEN_APP", null, emptyList(), false, false)
    }
    /**
     * Shared with every handler drawn builds; the handler writes the items it shows here, and
     * tests read it after each draw.
     */
    private val shown = mutableStateOf<List<UserNewsResource>>(emptyList())
    /**
     * False by default; only the instant-launch test turns it on.
     */
    private val instantLaunch = mutableStateOf(false)

    /** Hands the handler a one-stroke drawing read as [text] whose library scores are [scores], with the match score 2. */
    private fun drawn(vararg scores: Pair<String, Double>, text: String = "z", screenshot: Bitmap? = null) {
        // save and load report success without touching storage, and recognize ignores the gesture
        // and returns the given scores as predictions in argument order.
        val library = object : GestureLibrary() {
            override fun save() = true
            override fun load() = true
            override fun recognize(gesture: Gesture) = ArrayList(scores.map { (name, score) -> prediction(name, score) })
        }
        // A real, set-up activity hosts the handler and the ink view.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Any permission request on these paths throws and fails the test.
        val unused = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) = error("no permission asked")
            override fun unregister() {}
            override fun getContract(): ActivityResultContract<String, *> = error("unused")
        }
        // The Boolean ref starts true and the feed is a Success over the three items; the scope
        // runs on the main dispatcher, so the handler's launched work only runs when the main
        // looper is idled below.
        val handler = GestureResultHandler(
            activity, InkGestureView(activity).apply { strokeManager = InkLoader.current },
            Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(true) }, app.component.createAnalyticsTracker(),
            mutableStateOf(screenshot), mutableStateOf(null), mutableStateOf(false), Ref.ObjectRef(), unused, CoroutineScope(Dispatchers.Main),
            mutableStateOf(FeedState.Success(feed, emptyList())), shown, instantLaunch, mutableStateOf(library), mutableStateOf(2.0),
        )
        // runBlocking because emit suspends; the ink is empty and only the text and the fake
        // scores matter.
        runBlocking { handler.emit(listOf(RecognitionResult(Ink.builder().build(), text)) to gestureOf(zigzag)) }
        // Advances two seconds of simulated time so delayed main-thread work has run before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun keptAreScoresAboveTheThresholdAndHalfTheFirst_severalAreShown_oneIsStarted() {
        // 3.5 is above the threshold 2 but under half of 8.
        drawn("Maps" to 8.0, "Mail" to 5.0, "Notes" to 3.5)
        // With first score 8, half is 4: Mail at 5 clears both 2 and 4, Notes at 3.5 clears only
        // 2, so two are kept, in score order, and with two kept nothing is started.
        assertEquals(listOf("Maps", "Mail"), shown.value.map { it.name })
        assertNull(shadowOf(app).nextStartedActivity)

        // 1.8 is above half of 3 but under the threshold.
        val maps = installLauncherApp("com.example.maps", "Maps")
        drawn("Maps" to 3.0, "Mail" to 1.8)
        // Half of 3 is 1.5, and Mail's 1.8 passes that but not 2, so Maps alone is kept; a single
        // kept item starts its app and leaves shown empty, replacing the two from before.
        assertEquals(maps, shadowOf(app).nextStartedActivity.component)
        assertEquals(emptyList<UserNewsResource>(), shown.value)
    }

    /**
     * A screenshot in the state and the text "go" must not block the single kept match, Maps at
     * 3.0 over threshold 2, from launching.
     */
    @Test
    fun overAScreenshotAWordWithAnOIsStillMatched() {
        val maps = installLauncherApp("com.example.maps", "Maps")
        drawn("Maps" to 3.0, text = "go", screenshot = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        assertEquals(maps, shadowOf(app).nextStartedActivity.component)
    }

    /**
     * Both items are kept (5 is at least half of 8 and above 2), but with instant launch the top
     * score, Maps, is started and no list is shown.
     */
    @Test
    fun instantLaunchStartsTheBestOfSeveralAndShowsNone() {
        val maps = installLauncherApp("com.example.maps", "Maps")
        instantLaunch.value = true
        drawn("Maps" to 8.0, "Mail" to 5.0)
        assertEquals(maps, shadowOf(app).nextStartedActivity.component)
        assertEquals(emptyList<UserNewsResource>(), shown.value)
    }
}
