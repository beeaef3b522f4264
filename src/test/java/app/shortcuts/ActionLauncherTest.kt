/*
 * Checks performAction, which turns a UserNewsResource's action type and target into a started
 * intent, a toast or a permission request. Started intents are read from the application's shadow,
 * whose queue returns and removes one intent per call. Covered: OPEN_APP with its market fallback,
 * LAUNCH_INTENT built from JSON, DIAL, and the failure paths for OPEN_URL with no app, CALL_PHONE
 * without permission and an unknown type.
 */
package app.shortcuts

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import kotlinx.datetime.Instant
import model.UserNewsResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.telletia.gesturego.R
import testing.installLauncherApp

@RunWith(RobolectricTestRunner::class)
class ActionLauncherTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Only the action type and target vary between tests.
     */
    private fun item(actionType: String, target: String) = UserNewsResource(
        id = "1", name = "item", description = "", target = target, icon = null,
        publishDate = Instant.fromEpochMilliseconds(0), actionType = actionType, gesture = null,
        topicEntities = emptyList(), isBookmarked = false, hasBeenViewed = false,
    )

    /**
     * Each call consumes the intent it returns, and returns null once the queue is empty.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun openAppStartsTheLaunchIntentOrTheMarketPage() {
        // Registers a package with a launcher activity and returns that activity's component.
        val component = installLauncherApp("com.example.mail", "Mail")
        performAction(app, item("OPEN_APP", "com.example.mail"), false)
        assertEquals(component, started()!!.component)

        // An uninstalled package falls back to the market details page with the package as its id.
        performAction(app, item("OPEN_APP", "com.example.gone"), false)
        assertEquals(Uri.parse("market://details?id=com.example.gone"), started()!!.data)
    }

    @Test
    fun launchIntentStartsTheIntentItsJsonDescribes() {
        val spec = IntentSpec(
            action = "com.example.action.COMPOSE", data = Uri.parse("mailto:a@example.com"), type = null,
            categories = setOf(Intent.CATEGORY_DEFAULT), component = ComponentName("com.example.mail", "com.example.mail.Compose"),
            flags = Intent.FLAG_ACTIVITY_NEW_TASK, extras = mapOf("subject" to "hi"),
        )
        // The target is the spec's toString text, which performAction must read back into an
        // intent with the same fields.
        performAction(app, item("LAUNCH_INTENT", spec.toString()), false)
        val intent = started()!!
        assertEquals(spec.action, intent.action)
        assertEquals(spec.data, intent.data)
        assertEquals(spec.categories, intent.categories)
        assertEquals(spec.component, intent.component)
        assertEquals("hi", intent.getStringExtra("subject"))

        // Extras written by hand may hold a JSON null or an array.
        performAction(app, item("LAUNCH_INTENT", """{"action":"com.example.action.SEND","flags":${Intent.FLAG_ACTIVITY_NEW_TASK},"extras":{"cc":null,"to":["a@example.com","b@example.com"]}}"""), false)
        val sent = started()!!
        // A JSON null still leaves the key present, and a string array arrives as a CharSequence
        // array list.
        assertTrue(sent.extras!!.containsKey("cc"))
        assertEquals(listOf("a@example.com", "b@example.com"), sent.getCharSequenceArrayListExtra("to"))
    }

    @Test
    fun dialOpensTheDialerWithTheNumber() {
        performAction(app, item("DIAL", "+6598765432"), false)
        val dial = started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+6598765432", dial.dataString)
    }

    @Test
    fun mistakes_noAppForThePage_noCallPermission_anUnknownType() {
        // No app handles the page here, so nothing starts and the no-app toast appears.
        performAction(app, item("OPEN_URL", "https://example.com/"), false)
        assertNull(started())
        assertEquals(app.getString(R.string.core_domain_no_app_found), ShadowToast.getTextOfLatestToast())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An activity is needed to request the permission, which has not been granted.
        performAction(activity, item("CALL_PHONE", "+6598765432"), false)
        // Drains every queued start to check none of them is a call.
        assertTrue(generateSequence { started() }.none { it.action == Intent.ACTION_CALL })
        assertEquals(app.getString(R.string.core_domain_caller_permission_not_granted), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // An unknown type throws before anything starts.
        assertThrows(IllegalArgumentException::class.java) { performAction(app, item("FAX", "+6598765432"), false) }
        assertNull(started())
    }
}
