package app.lens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holder of ready-made composable lambdas, built once when this class initializes.
 */
public abstract class SearchTokens {
    public static final ComposableLambda primaryToken;
    public static final ComposableLambda secondaryToken;
    public static final ComposableLambda tertiaryToken;
    public static final ComposableLambda surfaceToken;
    public static final ComposableLambda outlineToken;

    static {
        // Each token wraps one WebViewComposables lambda: primary holds title, secondary back,
        // tertiary share, surface open-in-browser, outline close. Each source field is read before
        // its token is built.
        WebViewComposables title = WebViewComposables.titleLambda;
        // Reading ComposableLambdaKt's field makes sure that class is initialized first
        Object marker = ComposableLambdaKt.initMarker;
        primaryToken = new ComposableLambdaImpl(-1434676041, title, false);
        WebViewComposables back = WebViewComposables.backLambda;
        secondaryToken = new ComposableLambdaImpl(-2017742186, back, false);
        WebViewComposables share = WebViewComposables.shareLambda;
        tertiaryToken = new ComposableLambdaImpl(1673047653, share, false);
        WebViewComposables openInBrowser = WebViewComposables.openInBrowserLambda;
        surfaceToken = new ComposableLambdaImpl(-751072562, openInBrowser, false);
        WebViewComposables close = WebViewComposables.closeLambda;
        outlineToken = new ComposableLambdaImpl(398759725, close, false);
    }
}
