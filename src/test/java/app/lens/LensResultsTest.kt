package app.lens

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import search.SearchResultsLoader
import androidx.compose.runtime.mutableStateOf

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

fun findWebView(view: View): WebView? = view as? WebView
    ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { findWebView((view as ViewGroup).getChildAt(it)) }

@RunWith(RobolectricTestRunner::class)
class LensResultsTest {
    @Test
    fun parseSearchResults_readsTitleLinkPriceAndImageFromACard() {
        val results = mutableListOf<SearchResultItem>()
        parseSearchResults(resultCard("shoe", "$25.00"), JSONObject("""{"dimg_1":"https://img.example/full.jpg"}"""), results)
        // A card with no title is dropped.
        parseSearchResults(resultCard("", "$1"), JSONObject(), results)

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
    fun searchResultsLoader_uploadsTheImageThenFillsTheListFromTheResultsPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = mutableListOf<Any>("stale")
        var loading: Boolean? = null
        activity.setContent { SearchResultsLoader("data:image/jpeg;base64,AAAA", results) { loading = it } }
        ShadowLooper.idleMainLooper()
        val webView = findWebView(activity.window.decorView)!!
        val shadow = shadowOf(webView)
        assertEquals(emptyList<Any>(), results)
        assertEquals(true, loading)
        assertTrue(shadow.lastEvaluatedJavascript.contains("'data:image/jpeg;base64,AAAA'"))

        // The upload lands on Google's results page, whose script result is read into the list.
        handBackResultsPage(webView, resultCard("shoe", "$25.00"), resultCard("hat", null))

        assertEquals(false, loading)
        val items = results.map { it as SearchResultItem }
        assertEquals(listOf("shoe", "hat"), items.map { it.title })
        assertEquals(listOf("$25.00", null), items.map { it.price })
        assertEquals("https://img.example/q.jpg", items[0].thumbnailLink)
    }

    @Test
    fun loadingWebViewClient_removesTheHeaderOnceThenEndsLoading() {
        val loading = mutableStateOf(true)
        val client = LoadingWebViewClient(mutableStateOf(""), loading)
        LensResultCallback(1, client, loading).onReceiveValue("null")
        assertTrue(client.headerRemoved)
        assertFalse(loading.value)

        loading.value = true
        client.onPageFinished(null, "https://example.com/")
        assertFalse(loading.value)
    }
}
