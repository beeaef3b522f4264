package app.focus

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.lens.GoogleSearchWebViewClient
import app.lens.SearchResultItem

/**
 * Builds the hidden search WebView: scripts on, Google result pages read by
 * GoogleSearchWebViewClient into [searchResults], and the WebView published in [webView] for the
 * upload script.
 */
class WebViewSetupLambda(
    url: String?,
    private val webView: MutableState<WebView?>,
    private val onFinished: () -> Unit,
    private val searchResults: MutableList<SearchResultItem>,
    private val context: Context
) : (Context) -> WebView {
    override fun invoke(viewContext: Context): WebView = WebView(viewContext).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = GoogleSearchWebViewClient(onFinished, searchResults, context)
        webView.value = this
    }
}
