/*
 * Handles page events for a WebView that shows image search results. When a page under the search
 * URL finishes loading, a script builds a JSON string holding the outerHTML of result divs that
 * match an inline-style selector, plus the page's google.ldi value or null. That string goes to a
 * LensResultCallback together with the result list and the fallback, and any other finished page
 * runs the fallback. Only URLs containing google.com navigate inside the WebView.
 */
package app.lens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;


public final class GoogleSearchWebViewClient extends WebViewClient {
    public final Function0 onFallback;
    public final List searchResults;
    public final Context context;

    public GoogleSearchWebViewClient(Function0 onFallback, List searchResults, Context context) {
        this.onFallback = onFallback;
        this.searchResults = searchResults;
        this.context = context;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        // The prefix match is case-sensitive, and a null url also runs the fallback.
        if (url != null && StringsKt.startsWith(url, "https://www.google.com/search", false)) {
            // On a search page with a null WebView, neither the script nor the fallback runs.
            if (webView != null) {
                webView.evaluateJavascript(
                        "JSON.stringify({\n    divs: Array.from(document.querySelectorAll(\"div[style*='max-width:100vw;box-sizing:border-box;height:100%']\")).map(div => div.outerHTML),\n    googleDl: typeof google.ldi !== \"undefined\" ? google.ldi : null\n})",
                        new LensResultCallback(0, searchResults, onFallback));
            }
        } else {
            this.onFallback.invoke();
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String string;
        // A null request or URL returns false, so the WebView handles that load itself.
        if (webResourceRequest == null) {
            return false;
        }
        Uri url = webResourceRequest.getUrl();
        if (url == null || (string = url.toString()) == null) {
            return false;
        }
        // URLs containing google.com load in place. Others open through an ACTION_VIEW intent, and
        // returning true stops the WebView loading them, even when no app opens them.
        if (StringsKt.contains(string, "google.com", false)) {
            return false;
        }
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
        } catch (ActivityNotFoundException e) {
            // No installed app opens this link.
        }
        return true;
    }
}
