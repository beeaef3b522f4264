/*
 * Launches MainActivity with the package's own launcher intent and drives it by visible text.
 * Picking Dark in the settings dialog must switch the status bars away from light and store DARK
 * in the user data repository. A url extra must load in the WebView. settle is used to wait for a
 * condition to hold, and every launched controller is recorded so finish tears it down after each
 * test.
 */
package sg.telletia.gesturego.app

import android.content.Intent
import android.webkit.WebView
import androidx.core.view.WindowCompat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.DarkThemeConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.click
import testing.find
import testing.settle
import testing.texts

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as NiaApplication

    @Test
    fun darkChosenInTheSettingsDialogIsStoredAndTheMainScreenTurnsDark() {
        // Starting from LIGHT makes Dark a real change and puts light status bars on the first
        // screen.
        runBlocking { app.component.createUserDataRepository().setDarkThemeConfig(DarkThemeConfig.LIGHT) }
        val activity = launch()
        val screen = activity.window.decorView
        // The expected texts show the main screen finished loading before Settings is clicked.
        assertTrue(settle { lightStatusBars(activity) && texts(screen).containsAll(listOf("GestureGo", "For you", "Create gesture")) })

        assertTrue(click(screen, "Settings"))
        assertTrue(texts(screen).toString(), settle { "Dark" in texts(screen) })
        click(screen, "Dark")
        assertTrue(settle { !lightStatusBars(activity) })
        // Read back from the repository's preferences flow, not from the screen.
        assertEquals(DarkThemeConfig.DARK, runBlocking { app.component.createUserDataRepository().preferences.first() }.darkThemeConfig)
    }

    @Test
    fun pageHandedOverWithTheIntentOpensInTheApp() {
        // The URL with a space must reach the WebView unchanged.
        val screen = launch("https://example.com/a b").window.decorView
        assertTrue(settle { find<WebView>(screen)?.let { shadowOf(it).lastLoadedUrl } == "https://example.com/a b" })
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun finish() = started.forEach { it.pause().stop().destroy() }

    private fun launch(url: String? = null): MainActivity {
        // Built like a launcher's intent so the activity starts as it would from the home screen;
        // the url extra is added only when given.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply { url?.let { putExtra("url", it) } }
        assertEquals(Intent.ACTION_MAIN, intent.action)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        started += controller
        return controller.get()
    }

    /**
     * True while the status bar uses dark icons over a light background, so false means the dark
     * theme is in effect.
     */
    private fun lightStatusBars(activity: MainActivity) =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars
}
