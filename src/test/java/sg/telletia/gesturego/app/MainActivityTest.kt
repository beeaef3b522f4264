package sg.telletia.gesturego.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.WindowCompat
import kotlinx.coroutines.runBlocking
import model.DarkThemeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as NiaApplication

    @Test
    fun launcherIntentShowsTheMainScreenAndItsDestinationsSwitch() {
        val activity = launch()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "GestureGo" in shown && "For you" in shown && "Create gesture" in shown)

        clickText(activity.window.decorView, "Create gesture")
        settle()
        val editor = texts(activity.window.decorView)
        assertTrue(editor.toString(), "Choose an action" in editor)
    }

    @Test
    fun darkThemeConfigStoredComposesTheContentDark() {
        runBlocking { app.component.createAppDependencies().setDarkThemeConfig(DarkThemeConfig.LIGHT) }
        assertTrue(lightStatusBars(launch()))
        runBlocking { app.component.createAppDependencies().setDarkThemeConfig(DarkThemeConfig.DARK) }
        assertFalse(lightStatusBars(launch()))
    }

    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Intent.ACTION_MAIN, intent.action)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    private fun settle() = repeat(30) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    private fun lightStatusBars(activity: MainActivity) =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            return target?.performClick() ?: false
        }
        return view is ViewGroup && (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    }
}
