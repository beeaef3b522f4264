package app.lens;

import composables.ComposableLambda;
import composables.ComposableLambdaFactory;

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
        // Reading the factory field makes sure that class is initialized first
        Object marker = ComposableLambdaFactory.marker;
        primaryToken = new ComposableLambda(-1434676041, title, false);
        WebViewComposables back = WebViewComposables.backLambda;
        secondaryToken = new ComposableLambda(-2017742186, back, false);
        WebViewComposables share = WebViewComposables.shareLambda;
        tertiaryToken = new ComposableLambda(1673047653, share, false);
        WebViewComposables openInBrowser = WebViewComposables.openInBrowserLambda;
        surfaceToken = new ComposableLambda(-751072562, openInBrowser, false);
        WebViewComposables close = WebViewComposables.closeLambda;
        outlineToken = new ComposableLambda(398759725, close, false);
    }
}
