package app.assistant

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sg.telletia.gesturego.app.MainActivity

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun backupThenEveryItemDeletedThenRestoreBringsTheItemsBack() {
        val mail = ComponentName("com.example.mail", "com.example.mail.MainActivity")
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = mail.packageName; name = mail.className; exported = true; nonLocalizedLabel = "Mail"
            applicationInfo = ApplicationInfo().apply { packageName = mail.packageName }
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = controller.get()
        val screen = activity.window.decorView
        // The first start lists the launcher apps: this app and Mail.
        assertTrue(texts(screen).toString(), settle { "Mail" in texts(screen) && texts(screen).count { it == "Delete" } == 2 })
        val items = texts(screen)
        val file = Uri.fromFile(File(app.filesDir, "backup.json"))

        pick(activity, "Backup", file)
        assertTrue(settle { File(file.path!!).length() > 0 })
        click(screen, "OK")
        assertTrue(settle { !click(screen, "Delete") && "Mail" !in texts(screen) })

        pick(activity, "Restore", file)
        click(screen, "OK")
        settle { texts(screen) == items }
        assertEquals(items, texts(screen))
        controller.pause().stop().destroy()
    }

    /** Opens the settings, clicks [button] and answers the document picker it starts with [uri]. */
    private fun pick(activity: Activity, button: String, uri: Uri) {
        val screen = activity.window.decorView
        assertTrue(click(screen, "Settings") && settle { button in texts(screen) } && click(screen, button))
        assertTrue(settle { shadowOf(activity).peekNextStartedActivityForResult() != null })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Runs the main looper until [done] holds or ten seconds pass. */
    private fun settle(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return done()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the first view whose text or description is [label], through its clickable ancestor. */
    private fun click(view: View, label: String): Boolean {
        if ((view as? TextView)?.text?.toString() == label || view.contentDescription?.toString() == label) {
            var target: View? = view
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            return target?.performClick() ?: false
        }
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), label) }
    }
}
