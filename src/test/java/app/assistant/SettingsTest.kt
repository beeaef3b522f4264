/*
 * A Robolectric test of backup and restore. It records the feed's texts, backs up to a file in the
 * app's files directory, deletes every item, restores from that file and expects the same texts.
 * pick answers the document picker itself with RESULT_OK and the file Uri, so no picker screen
 * runs.
 */
package app.assistant

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.telletia.gesturego.app.MainActivity
import testing.click
import testing.installLauncherApp
import testing.settle
import testing.texts

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun backupThenEveryItemDeletedThenRestoreBringsTheItemsBack() {
        installLauncherApp("com.example.mail", "Mail")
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
        // Each evaluation clicks one Delete. The condition holds only once click no longer
        // succeeds on Delete and Mail is gone.
        assertTrue(settle { !click(screen, "Delete") && "Mail" !in texts(screen) })

        pick(activity, "Restore", file)
        click(screen, "OK")
        // The result of settle is ignored here, so that a mismatch is reported by assertEquals
        // with both lists.
        settle { texts(screen) == items }
        assertEquals(items, texts(screen))
        controller.pause().stop().destroy()
    }

    /** Opens the settings, clicks [button] and answers the document picker it starts with [uri]. */
    private fun pick(activity: Activity, button: String, uri: Uri) {
        val screen = activity.window.decorView
        assertTrue(click(screen, "Settings") && settle { button in texts(screen) } && click(screen, button))
        // Waits until the button click has started an activity for result.
        assertTrue(settle { shadowOf(activity).peekNextStartedActivityForResult() != null })
        // nextStartedActivityForResult takes that started request, and receiveResult answers it
        // with RESULT_OK and the Uri as data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}
