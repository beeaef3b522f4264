/*
 * Tracks a WebView's loading state in two Compose MutableStates. Each page start records the URL,
 * sets loading to true and clears headerRemoved. On finish, while headerRemoved is false, a script
 * removes the first header element and its callback receives this client and isLoading; otherwise
 * isLoading is set to false directly.
 */
package app.lens;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoadingWebViewClient extends WebViewClient {

    public final MutableState currentUrl;

    public final MutableState isLoading;

    /**
     * This is reset on every page start; while it stays false, each finish runs the header-removal
     * script instead of clearing isLoading.
     */
    public boolean headerRemoved;

    public LoadingWebViewClient(MutableState currentUrl, MutableState isLoading) {
        this.currentUrl = currentUrl;
        this.isLoading = isLoading;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (url != null) {
            this.currentUrl.setValue(url);
        }
        this.isLoading.setValue(Boolean.TRUE);
        this.headerRemoved = false;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (!this.headerRemoved) {
            // With a null WebView and the flag false, isLoading keeps its current value.
            if (webView != null) {
                webView.evaluateJavascript("(function() { \n                                    document.querySelector(\"header\")?.remove();\n                                })();", new LensResultCallback(1, this, isLoading));
                return;
            }
            return;
        }
        isLoading.setValue(Boolean.FALSE);
    }
}
