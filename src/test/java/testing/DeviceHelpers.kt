package testing

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.gesture.Gesture
import android.gesture.GesturePoint
import android.gesture.GestureStroke
import android.gesture.Prediction
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.di.AppComponent
import app.di.InjectingApplication
import app.sync.SyncGroup
import data.UserContentRepository
import ink.gesture.InkGestureView
import ink.gesture.InkLoader
import java.time.Duration
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.telletia.gesturego.app.ui.DrawGestureActivity

// What the tests do to the phone Robolectric runs: read and click its screens, draw on them,
// install apps, store items, and hand back a search results page.

private val app get() = RuntimeEnvironment.getApplication() as InjectingApplication

/** The shown texts of a view tree, in view order. */
fun texts(view: View): List<String> = textViews(view).map { it.text.toString() }

fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** A view tree's views, each before its children. */
fun allViews(view: View): List<View> =
    listOf(view) + (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { allViews((view as ViewGroup).getChildAt(it)) }

/** The first view of type [T] in a view tree. */
inline fun <reified T : View> find(view: View): T? = allViews(view).firstNotNullOfOrNull { it as? T }

/** Clicks the first view whose text or description is [label], through its clickable ancestor. */
fun click(view: View, label: String): Boolean {
    if ((view as? TextView)?.text?.toString() == label || view.contentDescription?.toString() == label) {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        return (target?.performClick() ?: false).also { shadowOf(Looper.getMainLooper()).idle() }
    }
    return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), label) }
}

/** Runs the main looper until [done] holds or ten seconds pass; background work runs on its own threads meanwhile. */
fun settle(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    } while (System.currentTimeMillis() < deadline)
    return false
}

fun circle(cx: Float, cy: Float, r: Float) = (0..36).map { cx + r * cos(it * PI / 18).toFloat() to cy + r * sin(it * PI / 18).toFloat() }

val zigzag = (0..10).map { 100f + it * 20f to 100f } + (1..10).map { 300f - it * 20f to 100f + it * 20f } + (1..10).map { 100f + it * 20f to 300f }
val downLine = (0..10).map { 200f to 100f + it * 20f }

/** Moves a finger along [points] on [view]: down, moves, up. */
fun touch(view: View, points: List<Pair<Float, Float>>) {
    val downTime = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 10L, action, x, y, 0))
    }
}

/**
 * Draws [strokes] one after another on [view], each once the ink of those before is recognized, then
 * lets the recognition's hand-over, the gesture's end and a delayed launch run.
 */
fun draw(view: InkGestureView, vararg strokes: List<Pair<Float, Float>>) {
    for (points in strokes) {
        val before = view.strokeManager.task
        touch(view, points)
        val deadline = System.currentTimeMillis() + 5_000
        // The recognition's result comes back through the main looper.
        while (view.strokeManager.task.let { it === before || it?.result == null } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
    repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
}

/** Starts the drawing screen as the assist key does, draws [strokes] once its drawing view is there, then runs [then]. */
fun drawOnAssistScreen(vararg strokes: List<Pair<Float, Float>>, intent: Intent = Intent(Intent.ACTION_ASSIST), then: (DrawGestureActivity) -> Unit = {}) {
    val controller = Robolectric.buildActivity(DrawGestureActivity::class.java, intent).setup()
    val screen = controller.get().window.decorView
    check(settle { find<InkGestureView>(screen) != null })
    // The ink outlives the activities, as in one process; each test draws on an empty one, as a new process would.
    InkLoader.strokeManager.reset()
    draw(find<InkGestureView>(screen)!!, *strokes)
    then(controller.get())
    controller.pause().stop().destroy()
}

fun installLauncherApp(pkg: String, label: String): ComponentName {
    val component = ComponentName(pkg, "$pkg.MainActivity")
    shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
        packageName = pkg; name = component.className; exported = true; nonLocalizedLabel = label
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
    })
    shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    return component
}

/** The items' repository as the app's component wires it (store and database). */
fun repository(): UserContentRepository = AppComponent.createUserContentRepository(app.component)

fun gestureOf(points: List<Pair<Float, Float>>) =
    Gesture().apply { addStroke(GestureStroke(ArrayList(points.mapIndexed { i, (x, y) -> GesturePoint(x, y, i * 10L) }))) }

/** A gesture library's prediction of [name] with [score] (its constructor is not public). */
fun prediction(name: String, score: Double): Prediction =
    Prediction::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(name, score)

/** Saves an item whose gesture is the stroke [points], stored as the editor stores it: Base64 of the parcelled Gesture. */
fun saveWithGesture(points: List<Pair<Float, Float>>?, title: String, target: String, type: String) {
    val encoded = points?.let {
        val parcel = Parcel.obtain()
        gestureOf(it).writeToParcel(parcel, 0)
        Base64.encodeToString(parcel.marshall(), Base64.DEFAULT).also { parcel.recycle() }
    }
    val item = SyncGroup(title, title, title, target, "", Instant.parse("2024-01-02T03:04:05Z"), type, emptyList(), encoded)
    runBlocking { repository().saveNewsResource(item) }
}

/** A Google result card as the search page's script collects it (the parser's nested divs). */
fun resultCard(title: String, price: String?) =
    """<div style="max-width:100vw;box-sizing:border-box;height:100%"><div>
    <div><div><div><div>
        <div aria-label="$title"></div>
        <a href="/imgres?imgurl=https%3A%2F%2Fimg.example%2Fq.jpg&imgrefurl=https%3A%2F%2Fshop.example%2F$title&tbnh=194&tbnw=259"><div><img id="dimg_1" src="data:image/gif;base64,R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"></div></a>
      </div></div>
      <div><span><span>from</span>${if (price != null) "<span>$price</span>" else ""}</span></div>
    </div></div>
    <div><a href="https://shop.example/other"><div>
      <div><div><div><div><div><img src="https://shop.example/favicon.png"></div></div><div><div>Sold by $title shop</div></div></div></div></div>
    </div></a></div>
</div></div>"""

/** The upload lands on Google's results page, whose script result (the cards) is handed back to the WebView's callback. */
fun handBackResultsPage(webView: WebView, vararg cards: String) {
    val shadow = shadowOf(webView)
    shadow.webViewClient.onPageFinished(webView, "https://www.google.com/search?vsrid=1")
    // The page has no google.ldi: the cards still parse, their image from the link's imgurl.
    val page = JSONObject().put("divs", JSONArray(cards.toList())).put("googleDl", JSONObject.NULL)
    // JSON.stringify leaves "/" as is; evaluateJavascript hands its string back JSON-encoded.
    val json = page.toString().replace("\\/", "/")
    shadow.lastEvaluatedJavascriptCallback.onReceiveValue(
        "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003C") + "\""
    )
}
