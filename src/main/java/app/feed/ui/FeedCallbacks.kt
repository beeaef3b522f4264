package app.feed.ui

import android.content.Context
import model.UserNewsResource

/** The callbacks that the feed's loading preview (ItemLambda 7) hands to newsFeed: they do nothing. */
internal object FeedCallbacks {
    val BOOKMARK_CHANGED: (String, Boolean) -> Unit = { _, _ -> }
    val CARD_CLICK: (Context, UserNewsResource) -> Unit = { _, _ -> }
}
