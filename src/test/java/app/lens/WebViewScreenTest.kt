/*
 * Composes Screens.webViewScreen with a start URL and a leave callback, then finds the single
 * WebView and its buttons by content description. It checks the first load, and that the browser
 * button opens the page most recently started rather than the start URL. It also checks that Back
 * calls the leave callback once.
 */
package app.lens

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import screen.Screens
import testing.allViews

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {
    @Test
    fun webPage_loadsTheUrl_opensTheCurrentPageInTheBrowser_andBackLeavesWithNoHistory() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Counts calls to the leave callback.
        var left = 0
        activity.setContent { Screens.webViewScreen("https://example.com/a", false, { left++ }, null, 0, 2) }
        ShadowLooper.idleMainLooper()
        val views = allViews(activity.window.decorView)
        val webView = views.filterIsInstance<WebView>().single()
        assertEquals("https://example.com/a", shadowOf(webView).lastLoadedUrl)
        // The content description sits on the icon; its parent is the clickable view.
        fun button(label: String) = views.single { it.contentDescription == label }.parent as View

        // Driving the client directly moves the current page to /b, which the browser button must
        // then use.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://example.com/b", null)
        button("Open in browser").performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/b", opened.dataString)

        button("Back").performClick()
        // One call means Back left the screen instead of navigating the WebView.
        assertEquals(1, left)
    }
}
