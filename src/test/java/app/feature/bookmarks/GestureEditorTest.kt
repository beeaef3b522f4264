/*
 * Robolectric tests that drive the real editor classes with the testing helpers (click, settle,
 * draw, find). Each checks what reaches the user: started activities, toasts, the save-dialog
 * flag, view-model fields and saved repository rows. libraryScoring replaces gesture matching with
 * one fixed score for "Maps", so recognition results are predictable.
 */
package app.feature.bookmarks

import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.gesture.Prediction
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import bookmarkroute.BookmarksRouteScreen
import com.google.mlkit.vision.digitalink.Ink
import ink.gesture.InkGestureView
import ink.gesture.InkLoader
import ink.gesture.RecognitionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.ShortcutActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.telletia.gesturego.R
import sg.telletia.gesturego.app.MainActivity
import sg.telletia.gesturego.app.NiaApplication
import sg.telletia.gesturego.app.service.FloatingButtonService
import testing.click
import testing.downLine
import testing.draw
import testing.drawOnAssistScreen
import testing.find
import testing.gestureOf
import testing.installLauncherApp
import testing.prediction
import testing.repository
import testing.settle
import testing.zigzag

@RunWith(RobolectricTestRunner::class)
class GestureEditorTest {
    private val app = RuntimeEnvironment.getApplication() as NiaApplication

    /** A library that scores every gesture [score] as "Maps", or rejects it when [score] is null. */
    private fun libraryScoring(score: Double?) = object : GestureLibrary() {
        // save and load report success without touching storage.
        override fun save() = true
        override fun load() = true
        // A null score makes recognize throw, which the handler must answer with its
        // invalid-gesture toast.
        override fun recognize(gesture: Gesture): ArrayList<Prediction> = arrayListOf(prediction("Maps", score ?: throw IllegalArgumentException()))
    }

    @Test
    fun aGestureCreatedInTheEditorDrawnOnTheAssistScreenStartsItsAppAndShowsTheHiddenButton() {
        val maps = installLauncherApp("com.example.maps", "Maps")
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val screen = main.get().window.decorView
        // The assertion message names the label that never became clickable.
        for (label in listOf("Create gesture", "Create Gesture", "App", "Maps")) assertTrue(label, settle { click(screen, label) })
        assertTrue(settle { find<InkGestureView>(screen) != null })
        // The same zigzag is drawn on the assist screen below, so it matches the gesture saved
        // here.
        draw(find<InkGestureView>(screen)!!, zigzag)
        // Named apart from the Maps item that the first start imported, so only this one matches.
        assertTrue(settle { find<EditText>(screen)?.setText("Route") != null && click(screen, "Yes") })
        // This passes once a saved row targets the Maps package and carries a gesture.
        assertTrue(settle { runBlocking { repository().observeAll().first() }.any { it.target == maps.packageName && it.gesture != null } })
        main.pause().stop().destroy()

        // The service is created directly and its button hidden, so the visibility check below
        // shows the assist-screen launch brought it back.
        val button = Robolectric.buildService(FloatingButtonService::class.java).create().get().overlayButton.apply { visibility = View.GONE }
        drawOnAssistScreen(zigzag)
        // nextStartedActivity on the application's shadow gives the app the drawing launched.
        assertEquals(maps, shadowOf(app).nextStartedActivity.component)
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun mistakesGiveTheirMessages() {
        fun lastToast() = ShadowToast.getTextOfLatestToast()

        // A blank second argument of a single space is enough for the empty-URL message.
        GestureCreatedAction(NavHostController(app), app, 5)("", " ")
        assertEquals(app.getString(R.string.feature_bookmarks_empty_url), lastToast())

        // Given this status text, the listener shows the model-not-ready message.
        ModelNotReadyListener(app, 0).onStatusChanged("Model not downloaded yet.")
        assertEquals(app.getString(R.string.feature_bookmarks_model_not_ready), lastToast())

        val viewModel = GestureEditorViewModel(app.component.createUserDataRepository(), repository(), app)
        val drawView = InkGestureView(app).apply { strokeManager = InkLoader.current }
        val showDialog = mutableStateOf(false)
        val library = mutableStateOf<GestureLibrary?>(null)
        val handler = GestureRecognitionHandler(
            drawView, CoroutineScope(Dispatchers.Main), app, viewModel, {}, mutableStateOf(feed.FeedState.Loading),
            "", showDialog, library, 10.0
        )
        // A drawing is a pair of recognised ink results and a gesture: one result with the text z,
        // plus the zigzag.
        val drawn = listOf(RecognitionResult(Ink.builder().build(), "z")) to gestureOf(zigzag)
        runBlocking { handler.emit(drawn) }
        // While library is still null, the handler stops at the not-loaded message.
        assertEquals(app.getString(R.string.feature_bookmarks_gesture_library_not_loaded), lastToast())

        library.value = libraryScoring(null)
        runBlocking { handler.emit(drawn) }
        assertEquals(app.getString(R.string.feature_bookmarks_invalid_gesture), lastToast())
        // A rejected gesture must not open the save dialog.
        assertFalse(showDialog.value)

        // The feed is still loading: a known stroke is named with no item, and two strokes open the save dialog.
        library.value = libraryScoring(12.0)
        runBlocking { handler.emit(drawn) }
        // The toast ends with the score libraryScoring returned, here 12.0.
        assertTrue(lastToast().endsWith("- 12.0."))
        // Adding the first stroke of downLine gives the gesture two strokes.
        val twoStrokes = gestureOf(zigzag).apply { addStroke(gestureOf(downLine).strokes[0]) }
        runBlocking { handler.emit(listOf(RecognitionResult(Ink.builder().build(), "https://example.com/")) to twoStrokes) }
        assertTrue(showDialog.value)
        // The recognised ink text becomes the view model's description.
        assertEquals("https://example.com/", viewModel.description)
    }

    @Test
    fun eachDrawingIsHandledOnce_andNoneOnceItsViewHasLeftTheScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val singleStrokes = MutableSharedFlow<Gesture>()
        val viewModel = GestureEditorViewModel(app.component.createUserDataRepository(), repository(), app)
        // The factory is invoked with the activity to build the view. The feed is a loaded Success
        // with empty lists, and the library scores every gesture 12.0.
        val view = GestureDrawViewFactory(
            mutableStateOf(InkLoader.current), singleStrokes, MutableSharedFlow(), viewModel, {},
            mutableStateOf(feed.FeedState.Success(emptyList(), emptyList())), "Known:", mutableStateOf(false), mutableStateOf(libraryScoring(12.0)),
        )(activity)
        activity.setContentView(view)
        // Idling the main looper runs the work posted while the view attached.
        shadowOf(Looper.getMainLooper()).idle()
        // What a drawing hands on: the gesture once its strokes end, the ink a second later.
        fun drawing() {
            SingleStrokeListener(singleStrokes, 0).onGesturePerformed(view, gestureOf(zigzag))
            shadowOf(Looper.getMainLooper()).idle()
            view.onInkRecognized(listOf(RecognitionResult(Ink.builder().build(), "z")))
            shadowOf(Looper.getMainLooper()).idle()
        }
        drawing()
        drawing()
        // Two drawings give two toasts, so a gesture and its ink together are handled once and not
        // twice.
        assertEquals(2, ShadowToast.shownToastCount())

        (view.parent as ViewGroup).removeView(view)
        drawing()
        // After the view is detached, another drawing adds no toast, and the count stays at 2.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun twoGesturesSavedInARowKeepEachTheirOwnCategories() {
        val viewModel = GestureEditorViewModel(app.component.createUserDataRepository(), repository(), app)
        // Both saves go through one view model, with each field set again before each saveGesture
        // call.
        for ((name, type) in listOf("Mum" to ShortcutActionType.CALL_PHONE, "News" to ShortcutActionType.OPEN_URL)) {
            viewModel.actionType = type
            viewModel.name = name
            viewModel.uri = name
            viewModel.gesture = gestureOf(zigzag)
            viewModel.saveGesture()
        }
        // Maps each saved name to its topic ids, sorted as Strings, which is why 10000 comes
        // before 3.
        val saved = { runBlocking { repository().observeAll().first() }.associate { it.name to it.topicEntities.map { topic -> topic.id }.sorted() } }
        assertTrue(settle { saved().keys.containsAll(listOf("Mum", "News")) })
        // Each row keeps its own id besides the shared 10000: 1 for Mum and 3 for News. An id
        // carried over from the first save would show up here.
        assertEquals(listOf("1", "10000"), saved()["Mum"])
        assertEquals(listOf("10000", "3"), saved()["News"])
    }

    @Test
    fun searchedPlaceIsTheRouteTarget() {
        // The ink loader is initialised before the route screen is composed.
        InkLoader.initialize(app)
        val viewModel = GestureEditorViewModel(app.component.createUserDataRepository(), repository(), app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The route screen is composed directly with this view model, so its fields can be read
        // after the clicks.
        activity.setContent { BookmarksRouteScreen.bookmarksRoute({ it }, { _, _, _ -> null }, null, viewModel, null, 0, 4) }
        val root = activity.window.decorView
        for (label in listOf("Create Gesture", app.getString(R.string.feature_bookmarks_location))) assertTrue(label, settle { click(root, label) })
        // Typing marina makes the search offer the Marina Bay Sands result that is clicked next.
        find<EditText>(root)!!.setText("marina")
        for (label in listOf("Marina Bay Sands, 10 Bayfront Ave, Singapore", "Confirm Location")) assertTrue(label, settle { click(root, label) })

        assertEquals("EXTERNAL_NAV", viewModel.actionType.name)
        // The chosen place's address becomes the name, and its latitude,longitude becomes the uri.
        assertEquals("Marina Bay Sands, 10 Bayfront Ave, Singapore" to "1.2834,103.8607", viewModel.name to viewModel.uri)
    }
}
