package sg.telletia.gesturego.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.WindowCompat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.DarkThemeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as NiaApplication

    @Test
    fun launcherIntentShowsTheMainScreenAndItsGestureEditorOpens() {
        val activity = launch()
        val screen = activity.window.decorView
        assertTrue(texts(screen).toString(), settle { texts(screen).containsAll(listOf("GestureGo", "For you", "Create gesture")) })

        clickText(screen, "Create gesture")
        assertTrue(texts(screen).toString(), settle { "Choose an action" in texts(screen) })
    }

    @Test
    fun darkThemeConfigStoredComposesTheContentDark() {
        runBlocking { app.component.createAppDependencies().setDarkThemeConfig(DarkThemeConfig.LIGHT) }
        val light = launch()
        assertTrue(settle { lightStatusBars(light) })
        runBlocking { app.component.createAppDependencies().setDarkThemeConfig(DarkThemeConfig.DARK) }
        val dark = launch()
        assertTrue(settle { !lightStatusBars(dark) })
    }

    @Test
    fun darkChosenInTheSettingsDialogIsStoredAndTheMainScreenTurnsDark() {
        runBlocking { app.component.createAppDependencies().setDarkThemeConfig(DarkThemeConfig.LIGHT) }
        val activity = launch()
        val screen = activity.window.decorView
        assertTrue(settle { lightStatusBars(activity) && texts(screen).contains("For you") })

        assertTrue(clickDescribed(screen, "Settings"))
        assertTrue(texts(screen).toString(), settle { "Dark" in texts(screen) })
        clickText(screen, "Dark")
        assertTrue(settle { !lightStatusBars(activity) })
        assertEquals(DarkThemeConfig.DARK, runBlocking { app.component.createAppDependencies().preferences.first() }.darkThemeConfig)
    }

    @Test
    fun pageHandedOverWithTheIntentOpensInTheApp() {
        val screen = launch("https://example.com/a b").window.decorView
        assertTrue(settle { webView(screen)?.let { shadowOf(it).lastLoadedUrl } == "https://example.com/a b" })
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun finish() = started.forEach { it.pause().stop().destroy() }

    private fun launch(url: String? = null): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply { url?.let { putExtra("url", it) } }
        assertEquals(Intent.ACTION_MAIN, intent.action)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        started += controller
        return controller.get()
    }

    /** Runs the main looper until [done] holds or five seconds pass. */
    private fun settle(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return done()
    }

    private fun lightStatusBars(activity: MainActivity) =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    private fun clickDescribed(view: View, description: String): Boolean {
        if (view.contentDescription?.toString() == description) return click(view)
        return view is ViewGroup && (0 until view.childCount).any { clickDescribed(view.getChildAt(it), description) }
    }

    private fun click(view: View): Boolean {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        return target?.performClick() ?: false
    }

    private fun clickText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) return click(view)
        return view is ViewGroup && (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    }
}
