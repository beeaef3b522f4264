/*
 * Composables here show search results as one of three states: a no-results message, a shimmer
 * placeholder while loading, or a two-column grid of cards, optionally limited to priced items. A
 * hidden WebView loads the page for a URL. A coroutine launched for each URL gets the same mutable
 * result list and WebView holder that the view factory receives. parseSearchResults turns one
 * card's HTML into a SearchResultItem using fixed positional CSS selectors. It appends the item
 * only when a title and a link were found.
 */
@file:JvmName("SearchResultScreen")

package app.lens

import android.util.Log
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.analytics.EventLogger
import app.focus.WebViewSetupLambda
import app.lens.SearchResultScreenKt.ShimmerImageSearchResult
import app.lens.SearchResultScreenKt.parseQueryParams
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.jsoup.Jsoup
import sg.telletia.gesturego.R

/**
 * Fills the available space and shows the no-results string centered across the full width, 24dp
 * below the top.
 */
@Composable
fun EmptySearchResult() {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.feature_webview_no_results),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 24.dp),
            )
        }
    }
}

/**
 * A non-empty list always renders the grid, even if the price filter leaves nothing. An empty list
 * shows the no-results message once searchResultsLoaded is true, and the shimmer before that.
 */
@Composable
fun SearchResultScreenServerless(
    searchResults: List<SearchResultItem>,
    filterPrice: Boolean = false,
    searchResultsLoaded: MutableState<Boolean>
) {
    if (searchResults.isNotEmpty()) {
        Box(modifier = Modifier.fillMaxSize()) {
            // With filterPrice false every item passes; with it true, items whose price is null
            // are dropped, so three items with one unpriced give two cards.
            val resultsToDisplay =
                searchResults.filter { item -> !filterPrice || item.price != null }
            ResultList(resultsToDisplay)
        }
    } else {
        // Reading the state's value during composition makes this recompose when the loaded flag
        // flips.
        if (searchResultsLoaded.value) {
            EmptySearchResult()
        } else {
            ShimmerSearchResult()
        }
    }
}

// Two columns of result cards, keyed by each item's id
@Composable
fun ResultList(results: List<SearchResultItem>) {
    val uriHandler = LocalUriHandler.current
    // Card openings are logged to Logcat until the app provides its logger to compositions.
    val logger = EventLogger { event -> Log.d("SearchResult", event.toString()) }
    LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize()) {
        // Stable keys let the grid keep each card's state when items are added or moved, and keys
        // must be unique or the lazy grid throws.
        items(results, key = SearchResultIdSelector.SELECTOR_ID) { item ->
            Column { with(SearchResultCardContent(item, uriHandler, logger)) { invoke() } }
        }
    }
}

// Placeholder grid shown while results load
@Composable
fun ShimmerSearchResult() = ShimmerImageSearchResult(currentComposer, 0)

// Invisible WebView kept behind the content that loads the search page in the background
@Composable
fun TransparentWebview(
    url: String?,
    searchResults: MutableList<SearchResultItem>,
    onFinished: () -> Unit = EmptyAction
) {
    val context = LocalContext.current
    // Holds the WebView once the factory below has made it; the upload script runs in it.
    val webView = remember { mutableStateOf<WebView?>(null) }

    // zIndex -100 draws this box beneath sibling content, and alpha 0 on the view below keeps the
    // WebView laid out but invisible.
    Box(modifier = Modifier.fillMaxSize().zIndex(-100f)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on url, so the coroutine is cancelled and restarted whenever the url changes.
            LaunchedEffect(url) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (LensUploadCoroutine(url, searchResults as MutableList<Any?>, webView, null) as suspend CoroutineScope.() -> Unit)(this)
                } catch (e: Exception) {
                    // Errors from the coroutine are logged here instead of propagating out of the
                    // effect.
                    Log.e("WebViewScreen", "Error collecting from scannedImageUriFlow: ${e.message}")
                }
            }

            // The factory runs once per AndroidView instance, so later url changes reach only the
            // LaunchedEffect above, not this view.
            AndroidView(
                factory = WebViewSetupLambda(url, webView, onFinished, searchResults, context),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .alpha(0f),
            )
        }
    }
}

// Parses one result card and adds it to the list when it has the required fields
fun parseSearchResults(html: String, imgMap: JSONObject, searchResults: MutableList<SearchResultItem>) {
    try {
        // Each selector takes its first match and yields null when the markup differs, so missing
        // parts flow on as nulls rather than failing.
        val document = Jsoup.parse(html)

        val title = document.select("div > div > div:nth-child(1) > div > div > div > div").first()?.attr("aria-label")

        val imgElement = document.select("div > div > div:nth-child(1) > div > div > div > a > div > img").first()
        val imgRefId = imgElement?.attr("id")
        val img = imgElement?.attr("src")
        var imgDataSrc = imgElement?.attr("data-src")

        val itemLink = document.select("div > div > div:nth-child(2) > a").first()?.attr("href")

        val imageLink = document.select("div > div > div:nth-child(1) > div > div > div > a").first()?.attr("href")
        val shopIconElement = document.select("div > div > div:nth-child(2) > a > div > div:nth-child(1) > div > div > div:nth-child(1) > div > img").first()
        val shopIcon = shopIconElement?.attr("src")
        val shopIconDataSrc = shopIconElement?.attr("data-src")
        val itemDescription = document.select("div > div > div:nth-child(2) > a > div > div:nth-child(1) > div > div > div:nth-child(2) > div").first()?.text()

        val itemPrice = document.select("div > div > div:nth-child(2) > a > div > div:nth-child(2) > div > div > span").first()?.text()
        val priceCurrency = document.select("div > div > div:nth-child(1) > div > div:nth-child(2) > span > span:nth-child(2)").first()?.text()
        if (priceCurrency != null) {
            Log.d("WebViewScreen", "Price: $priceCurrency")
        }

        // Query parameters of the image link supply the source page URL, the full image URL and
        // the thumbnail size, and the item link stands in when imgrefurl is absent.
        val params = parseQueryParams(imageLink ?: "")
        val imgRefUrl = params["imgrefurl"] ?: itemLink
        // A non-empty data-src wins. Otherwise imgMap is looked up by the img element's id,
        // falling back to the imgurl parameter or an empty string, which becomes null below.
        val imgUrl = if (imgDataSrc.isNullOrEmpty()) {
            imgMap.optString(imgRefId, params["imgurl"] ?: "")
        } else {
            imgDataSrc
        }
        // For example, tbnh=180 gives height 180, and an absent size gives 0. A non-numeric value
        // makes toInt throw, and the catch below logs the error and skips the card.
        val tbnHeight = params["tbnh"]?.toInt() ?: 0
        val tbnWidth = params["tbnw"]?.toInt() ?: 0

        // ifEmpty maps empty attribute strings to null, so absent and blank fields look the same
        // downstream.
        val item = SearchResultItem(
            thumbnail = img?.ifEmpty { null },
            thumbnailLink = imgUrl?.ifEmpty { null },
            faviconSrc = shopIcon?.ifEmpty { null },
            faviconDataSrc = shopIconDataSrc?.ifEmpty { null },
            description = itemDescription?.ifEmpty { null },
            title = title?.ifEmpty { null },
            link = imgRefUrl?.ifEmpty { null },
            height = tbnHeight,
            width = tbnWidth,
            price = priceCurrency
        )
        // Cards lacking a title or a link are dropped silently, so the caller's list only grows
        // with entries that can be shown and opened.
        if (item.title != null && item.link != null) {
            searchResults.add(item)
        }
    } catch (e: Exception) {
        Log.e("WebViewScreen", "Error parsing search results: ${e.message}")
    }
}
