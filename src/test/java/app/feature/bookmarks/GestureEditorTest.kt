package app.feature.bookmarks

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.gesture.Gesture
import android.gesture.GestureLibraries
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
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.di.AppComponent
import bookmarkroute.BookmarksRouteScreen
import ink.gesture.InkGestureView
import ink.gesture.InkLoader
import ink.gesture.RecognitionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.time.Duration
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.telletia.gesturego.R
import sg.telletia.gesturego.app.NiaApplication

@RunWith(RobolectricTestRunner::class)
class GestureEditorTest {
    private val app = RuntimeEnvironment.getApplication() as NiaApplication
    private val loop = (0..36).map { 200 + 100 * cos(it * PI / 18).toFloat() to 200 + 100 * sin(it * PI / 18).toFloat() }
    private val zigzag = (0..10).map { 100f + it * 30f to if (it % 2 == 0) 100f else 300f }

    private fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : View> find(root: View, match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (match(root)) return root as T
        if (root is ViewGroup) for (i in 0 until root.childCount) find<T>(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        // Background work (the database, the launcher query) runs on real threads: wait for it.
        var view: View? = null
        for (i in 0 until 400) {
            view = find<TextView>(root) { it is TextView && it.text.toString() == text } ?: run { Thread.sleep(50); idle(); null }
            if (view != null) break
        }
        if (view == null) error("No \"$text\" on screen")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    private fun gestureOf(points: List<Pair<Float, Float>>) =
        Gesture().apply { addStroke(GestureStroke(ArrayList(points.mapIndexed { i, (x, y) -> GesturePoint(x, y, i * 10L) }))) }

    private fun openEditor(repository: data.UserContentRepository): Pair<View, GestureEditorViewModel> {
        InkLoader.initialize(app)
        val appComponent = app.generatedComponent() as AppComponent
        val viewModel = GestureEditorViewModel(appComponent.createAppDependencies(), repository, app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BookmarksRouteScreen.bookmarksRoute({ it }, { _, _, _ -> null }, null, viewModel, null, 0, 4) }
        idle(1)
        return activity.window.decorView to viewModel
    }

    @Test
    fun choosingAnAppDrawingAndSavingStoresTheItemWithItsGesture() {
        val component = ComponentName("com.example.maps", "com.example.maps.MainActivity")
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName; name = component.className; exported = true
            nonLocalizedLabel = "Maps"; applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val repository = AppComponent.createUserContentRepository(app.generatedComponent() as AppComponent)
        val (root, _) = openEditor(repository)

        click(root, "Create Gesture")
        click(root, "App")
        click(root, "Maps")
        val drawView = find<InkGestureView>(root) { it is InkGestureView }!!
        val downTime = SystemClock.uptimeMillis()
        loop.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; loop.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            drawView.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 10L, action, x, y, 0))
        }
        val deadline = System.currentTimeMillis() + 5000
        while (InkLoader.current.task?.result == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        idle(2)
        click(root, "Yes")

        val saved = runBlocking {
            var items = repository.observeAll().first()
            while (items.isEmpty() && System.currentTimeMillis() < deadline + 5000) { Thread.sleep(20); idle(); items = repository.observeAll().first() }
            items.single()
        }
        assertEquals("OPEN_APP" to "com.example.maps", saved.actionType to saved.target)
        val bytes = Base64.decode(saved.gesture, 0)
        val parcel = Parcel.obtain().apply { unmarshall(bytes, 0, bytes.size); setDataPosition(0) }
        val library = GestureLibraries.fromFile(File(app.cacheDir, "gestures")).apply {
            addGesture(saved.name, Gesture.CREATOR.createFromParcel(parcel))
            addGesture("zigzag", gestureOf(zigzag))
        }
        assertEquals(saved.name, library.recognize(gestureOf(loop)).first().name)
    }

    @Test
    fun mistakesGiveTheirMessages() {
        fun lastToast() = ShadowToast.getTextOfLatestToast()

        GestureCreatedAction(NavHostController(app), app, 5)("", " ")
        assertEquals(app.getString(R.string.feature_bookmarks_empty_url), lastToast())

        ModelNotReadyListener(app, 0).onStatusChanged("Model not downloaded yet.")
        assertEquals(app.getString(R.string.feature_bookmarks_model_not_ready), lastToast())

        val appComponent = app.generatedComponent() as AppComponent
        val viewModel = GestureEditorViewModel(appComponent.createAppDependencies(), AppComponent.createUserContentRepository(appComponent), app)
        val drawView = InkGestureView(app).apply { strokeManager = InkLoader.current }
        val showDialog = mutableStateOf(false)
        val handler = GestureRecognitionHandler(
            drawView, CoroutineScope(Dispatchers.Main), app, viewModel, {}, mutableStateOf(feed.FeedState.Loading),
            "", showDialog, mutableStateOf(null), 10.0
        )
        runBlocking { handler.emit(listOf(RecognitionResult(M5.f_2(emptyList()), "o")) to gestureOf(loop)) }
        assertEquals(app.getString(R.string.feature_bookmarks_gesture_library_not_loaded), lastToast())
        assertFalse(showDialog.value)
    }

    @Test
    fun searchedPlaceIsTheRouteTarget() {
        val (root, viewModel) = openEditor(AppComponent.createUserContentRepository(app.generatedComponent() as AppComponent))
        click(root, "Create Gesture")
        click(root, app.getString(R.string.feature_bookmarks_location))
        find<android.widget.EditText>(root) { it is android.widget.EditText }!!.setText("marina")
        idle()
        click(root, "Marina Bay Sands, 10 Bayfront Ave, Singapore")
        click(root, "Confirm Location")

        assertEquals("EXTERNAL_NAV", viewModel.actionType.name)
        assertEquals("Marina Bay Sands, 10 Bayfront Ave, Singapore" to "1.2834,103.8607", viewModel.name to viewModel.uri)
    }
}
