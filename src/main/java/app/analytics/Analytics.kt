package app.analytics

/** An analytics event: its name and parameters. */
data class AnalyticsEvent(
    val name: String,
    val params: List<EventParam> = emptyList(),
)

data class EventParam(val key: String, val value: String)

/** Where analytics events go. */
fun interface EventLogger {
    fun log(event: AnalyticsEvent)
}
