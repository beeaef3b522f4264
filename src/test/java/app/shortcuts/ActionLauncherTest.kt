package app.shortcuts

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.Uri
import kotlinx.datetime.Instant
import model.UserNewsResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionLauncherTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun installLauncherApp(pkg: String, label: String): ComponentName {
        val component = ComponentName(pkg, "$pkg.MainActivity")
        val appInfo = ApplicationInfo().apply { packageName = pkg }
        val activity = ActivityInfo().apply {
            packageName = pkg; name = component.className; exported = true
            nonLocalizedLabel = label; applicationInfo = appInfo
        }
        val pm = shadowOf(app.packageManager)
        pm.addOrUpdateActivity(activity)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        return component
    }

    private fun item(actionType: String, target: String) = UserNewsResource(
        id = "1", name = "item", description = "", target = target, icon = null,
        publishDate = Instant.fromEpochMilliseconds(0), actionType = actionType, gesture = null,
        topicEntities = emptyList(), isBookmarked = false, hasBeenViewed = false,
    )

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun openAppStartsTheLaunchIntentOrTheMarketPage() {
        val component = installLauncherApp("com.example.mail", "Mail")
        performAction(app, item("OPEN_APP", "com.example.mail"), false)
        assertEquals(component, started().component)

        performAction(app, item("OPEN_APP", "com.example.gone"), false)
        assertEquals(Uri.parse("market://details?id=com.example.gone"), started().data)
    }

    @Test
    fun launchIntentStartsTheIntentItsJsonDescribes() {
        val spec = IntentSpec(
            action = "com.example.action.COMPOSE", data = Uri.parse("mailto:a@example.com"), type = null,
            categories = setOf(Intent.CATEGORY_DEFAULT), component = ComponentName("com.example.mail", "com.example.mail.Compose"),
            flags = Intent.FLAG_ACTIVITY_NEW_TASK, extras = mapOf("subject" to "hi"),
        )
        performAction(app, item("LAUNCH_INTENT", spec.toString()), false)
        val intent = started()
        assertEquals(spec.action, intent.action)
        assertEquals(spec.data, intent.data)
        assertEquals(spec.categories, intent.categories)
        assertEquals(spec.component, intent.component)
        assertEquals("hi", intent.getStringExtra("subject"))
    }

    @Test
    fun launcherActivitiesAreListed() {
        installLauncherApp("com.example.mail", "Mail")
        installLauncherApp("com.example.maps", "Maps")
        val activities = app.queryLaunchableShortcuts()
        assertTrue(activities.map { it.name }.containsAll(listOf("Mail", "Maps")))
    }
}
