package I2

import app.analytics.AnalyticsEvent
import app.analytics.EventLogger
import app.analytics.EventParam

/** Analytics of the drawing screen: a gesture drawn, and one that matched nothing. */
object OnboardingGuidance {
    fun logGestureAttempt(analytics: EventLogger, singleStroke: Boolean) =
        analytics.log(AnalyticsEvent(name = "gesture_attempt", params = listOf(EventParam("SINGLE_STROKE", singleStroke.toString()))))

    fun logGestureNotFound(analytics: EventLogger, singleStroke: Boolean) =
        analytics.log(AnalyticsEvent(name = "gesture_not_found", params = listOf(EventParam("SINGLE_STROKE", singleStroke.toString()))))
}
