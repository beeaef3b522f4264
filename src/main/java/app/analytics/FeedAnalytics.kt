package app.analytics

import androidx.compose.runtime.staticCompositionLocalOf

/** The event logger the composables log to; the activity provides the app's own. */
val LocalEventLogger = staticCompositionLocalOf<EventLogger> { EventLogger { } }

fun EventLogger.logNewsResourceOpened(newsResourceId: String) =
    log(AnalyticsEvent("news_resource_opened", listOf(EventParam("opened_news_resource", newsResourceId))))
