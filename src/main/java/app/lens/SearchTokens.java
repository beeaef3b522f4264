package app.lens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holder of ready-made composable lambdas, built once when this class initializes.
 */
public abstract class SearchTokens {
    public static final ComposableLambda titleText;
    public static final ComposableLambda backIcon;
    public static final ComposableLambda shareIcon;
    public static final ComposableLambda openInBrowserIcon;
    public static final ComposableLambda closeIcon;

    static {
        // Each field wraps one WebViewComposables lambda: titleText holds title, backIcon back,
        // shareIcon share, openInBrowserIcon open-in-browser, closeIcon close. Each source field is read before
        // its field is built.
        WebViewComposables title = WebViewComposables.titleLambda;
        // Reading ComposableLambdaKt's field makes sure that class is initialized first
        Object marker = ComposableLambdaKt.initMarker;
        titleText = new ComposableLambdaImpl(-1434676041, title, false);
        WebViewComposables back = WebViewComposables.backLambda;
        backIcon = new ComposableLambdaImpl(-2017742186, back, false);
        WebViewComposables share = WebViewComposables.shareLambda;
        shareIcon = new ComposableLambdaImpl(1673047653, share, false);
        WebViewComposables openInBrowser = WebViewComposables.openInBrowserLambda;
        openInBrowserIcon = new ComposableLambdaImpl(-751072562, openInBrowser, false);
        WebViewComposables close = WebViewComposables.closeLambda;
        closeIcon = new ComposableLambdaImpl(398759725, close, false);
    }
}
