/*
 * Holds two composable screens written as plain static functions, which take the composer, changed
 * flags and defaults as trailing arguments. The web screen keeps the current URL, a loading flag
 * and the WebView itself in remembered state. The WebView's client writes to the URL and loading
 * state, and the top bar's buttons read them.
 */
package screen

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.assistant.WebViewBackHandler
import app.lens.LoadingWebViewClient
import app.lens.webViewTopBarBackIcon
import app.lens.webViewTopBarCloseIcon
import app.lens.webViewTopBarOpenInBrowserIcon
import app.lens.webViewTopBarShareIcon
import app.lens.webViewTopBarTitle

/** The app's screens, called with the composer, changed flags and defaults last. */
object Screens {
    /** A topic's header: its image, name and description. */
    @JvmStatic
    fun topicHeader(name: String, description: String, imageUrl: String, composer: Any?, changed: Int) {
        // Stacks the image, name and description full width; the image loads asynchronously from
        // imageUrl.
        Column(modifier = Modifier.fillMaxWidth()) {
            AsyncImage(imageUrl, Modifier)
            Text(name)
            Text(description)
        }
    }

    /**
     * The in-app web page ("url" destination): a top bar (back, title, share, open in browser,
     * close) over a WebView whose links stay inside it. Back goes back in the page history, or
     * leaves the screen through [onBack] when there is none; close always leaves.
     */
    @JvmStatic
    fun webViewScreen(url: String, javaScriptEnabled: Boolean, onBack: () -> Unit, composer: Any?, changed: Int, defaults: Int) {
        // Bit 2 of defaults marks javaScriptEnabled as not passed, and scripts then default to on.
        // For example, defaults = 2 gives true whatever was passed, while defaults = 0 uses the
        // argument.
        val scriptsOn = if (defaults and 2 != 0) true else javaScriptEnabled
        val context = LocalContext.current
        // Handed to LoadingWebViewClient together with isLoading; share and open-in-browser read
        // whatever value it holds at click time.
        val currentUrl = remember { mutableStateOf(url) }
        val isLoading = remember { mutableStateOf(true) }
        // Set by the AndroidView factory once the view exists and read by the back handler, so it
        // is null until the first composition has created the view.
        val webView = remember { mutableStateOf<WebView?>(null) }
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = WebViewBackHandler(1, onBack, webView)::handleAction, content = webViewTopBarBackIcon)
                Row(modifier = Modifier.weight(1f)) { webViewTopBarTitle() }
                // Shares the current URL as plain text through the system chooser.
                IconButton(onClick = {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, currentUrl.value)
                    context.startActivity(Intent.createChooser(send, null))
                }, content = webViewTopBarShareIcon)
                // Opens the current URL in an app that handles ACTION_VIEW; if no app can,
                // startActivity throws ActivityNotFoundException.
                IconButton(onClick = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl.value)))
                }, content = webViewTopBarOpenInBrowserIcon)
                IconButton(onClick = onBack, content = webViewTopBarCloseIcon)
            }
            // isLoading starts true, so the bar shows until the client first reports a finished
            // load.
            if (isLoading.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            AndroidView(
                factory = { viewContext ->
                    WebView(viewContext).apply {
                        // Uses the resolved scriptsOn rather than the raw argument, so the
                        // defaults bit takes effect.
                        settings.javaScriptEnabled = scriptsOn
                        webViewClient = LoadingWebViewClient(currentUrl, isLoading)
                        webView.value = this
                        // The factory runs once per view, so only the first url is loaded; a later
                        // url argument neither reloads the page nor resets currentUrl.
                        loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
