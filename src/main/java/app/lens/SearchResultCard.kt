package app.lens

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.analytics.EventLogger

/** The search result's card: the item's content, opening its link through the uri handler. */
fun SearchResultCard(item: SearchResultItem, modifier: Modifier, composer: Any?, changed: Int) {
    val uriHandler = LocalUriHandler.current
    val logger = EventLogger { event -> Log.d("SearchResult", event.toString()) }
    Column(modifier) { with(SearchResultCardContent(item, uriHandler, logger)) { invoke() } }
}
