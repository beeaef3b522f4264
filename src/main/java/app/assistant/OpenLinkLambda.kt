/*
 * Opens one of two fixed web addresses through the supplied UriHandler: variant 0 picks the first,
 * every other value the second.
 */
package app.assistant

import androidx.compose.ui.platform.UriHandler

class OpenLinkLambda(
    private val linkOpener: UriHandler,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        if (variant == 0) {
            linkOpener.openUri("https://vendor.example/privacy.html")
        } else {
            linkOpener.openUri("https://www.reddit.com/r/ExampleAppCommunity/")
        }
    }
}
