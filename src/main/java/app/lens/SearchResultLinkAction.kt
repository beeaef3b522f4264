package app.lens

import androidx.compose.ui.platform.UriHandler

// Opens the item's link, if it has one
class SearchResultLinkAction (
    private val item: SearchResultItem,
    private val uriHandler: UriHandler,

) : () -> Unit {

    /**
     * Does nothing when the item has no link.
     */
    override fun invoke() {
        item.link?.let { uriHandler.openUri(it) }
    }

}
