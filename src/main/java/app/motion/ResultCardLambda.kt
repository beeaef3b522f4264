package app.motion

import androidx.compose.ui.platform.UriHandler
import app.analytics.AnalyticsEvent
import app.analytics.EventLogger
import app.analytics.EventParam
import app.lens.SearchResultItem

/** A result card's click: logs the opening and opens the item's link, if it has one. */
class ResultCardLambda(
    private val item: SearchResultItem,
    private val uriHandler: UriHandler,
    private val logger: EventLogger
) : () -> Unit {
    override fun invoke() {
        val link = item.link ?: return
        logger.log(AnalyticsEvent("search_result_opened", listOf(EventParam("link", link))))
        uriHandler.openUri(link)
    }
}
