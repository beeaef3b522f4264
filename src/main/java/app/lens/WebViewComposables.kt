/*
 * Defines the WebView screen's top-bar title and four icons as composable lambdas. Each one reads
 * its label from string resources, and the icons are tinted with the theme's onSurface colour.
 * WebViewComposables wraps one such lambda in a two-argument function that ignores its arguments.
 * Its companion exposes one shared wrapper per lambda as a Java static field.
 */
package app.lens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import icons.AppIcons
import sg.telletia.gesturego.R

/**
 * WebView screen title and icon composables.
 */

val webViewTopBarTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.feature_webview_title))
}

val webViewTopBarBackIcon: @Composable () -> Unit = {
    Icon(
        AppIcons.back,
        contentDescription = stringResource(R.string.feature_webview_back),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

val webViewTopBarShareIcon: @Composable () -> Unit = {
    Icon(
        AppIcons.share,
        contentDescription = stringResource(R.string.feature_webview_share),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

val webViewTopBarOpenInBrowserIcon: @Composable () -> Unit = {
    Icon(
        AppIcons.openInBrowser,
        contentDescription = stringResource(R.string.feature_webview_open_in_browser),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

val webViewTopBarCloseIcon: @Composable () -> Unit = {
    Icon(
        AppIcons.close,
        contentDescription = stringResource(R.string.feature_webview_close),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

/**
 * The top-bar composables above as composable lambdas (composer, changed flags), for SearchTokens.
 */
class WebViewComposables(private val content: @Composable () -> Unit) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are discarded, and the call just runs the wrapped content and returns what it
     * gives.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = content()

    companion object {
        // With @JvmField, Java reads each wrapper as a static field with no getter. All five are
        // created once, when the companion is initialized.
        @JvmField val titleLambda = WebViewComposables(webViewTopBarTitle)
        @JvmField val backLambda = WebViewComposables(webViewTopBarBackIcon)
        @JvmField val shareLambda = WebViewComposables(webViewTopBarShareIcon)
        @JvmField val openInBrowserLambda = WebViewComposables(webViewTopBarOpenInBrowserIcon)
        @JvmField val closeLambda = WebViewComposables(webViewTopBarCloseIcon)
    }
}
