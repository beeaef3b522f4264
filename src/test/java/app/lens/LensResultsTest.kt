/*
 * Tests three lens result helpers, each test building its own objects so no state carries over.
 * parseSearchResults fills a list from a result card plus a JSON map of image links.
 * LoadingWebViewClient and LensResultCallback share one loading state and must both be able to
 * clear it. GoogleSearchWebViewClient must swallow a link that no installed app can open.
 */
package app.lens

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.resultCard

@RunWith(RobolectricTestRunner::class)
class LensResultsTest {
    @Test
    fun parseSearchResults_readsTitleLinkPriceAndImageFromACard() {
        val results = mutableListOf<SearchResultItem>()
        // The test expects this map's value as the item's thumbnailLink, so the card's image is
        // looked up by its key here.
        parseSearchResults(resultCard("shoe", "$25.00"), JSONObject("""{"dimg_1":"https://img.example/full.jpg"}"""), results)
        // A card with no title is dropped.
        parseSearchResults(resultCard("", "$1"), JSONObject(), results)

        // single() also proves the titleless card added nothing.
        val item = results.single()
        assertEquals("shoe", item.title)
        assertEquals("https://shop.example/shoe", item.link)
        assertEquals("$25.00", item.price)
        assertEquals("https://img.example/full.jpg", item.thumbnailLink)
        assertEquals("https://shop.example/favicon.png", item.faviconSrc)
        assertEquals("Sold by shoe shop", item.description)
        assertEquals(194, item.height)
    }

    @Test
    fun loadingWebViewClient_removesTheHeaderOnceThenEndsLoading() {
        val loading = mutableStateOf(true)
        // The client and the callback are handed the same loading state, so either one can end
        // loading.
        val client = LoadingWebViewClient(mutableStateOf(""), loading)
        // The script result "null" still counts as the header being removed and ends loading.
        LensResultCallback(1, client, loading).onReceiveValue("null")
        assertTrue(client.headerRemoved)
        assertFalse(loading.value)

        // Reset to true to show that a finished page on its own also ends loading.
        loading.value = true
        client.onPageFinished(null, "https://example.com/")
        assertFalse(loading.value)
    }

    @Test
    fun aLinkNoAppOpensIsNotLoadedAndStopsNothing() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Makes startActivity throw when no activity resolves the intent, as happens for this
        // unknown scheme.
        shadowOf(app).checkActivities(true)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("unknown-scheme://item/1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True keeps the WebView from loading the URL; returning normally with nothing started
        // shows the failed start did not escape.
        assertTrue(GoogleSearchWebViewClient({}, mutableListOf<Any>(), activity).shouldOverrideUrlLoading(WebView(activity), request))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
