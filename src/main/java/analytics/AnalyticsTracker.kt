package analytics

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.EventLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** Hands each event, with its parameters as strings, to Firebase Analytics. */
class AnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) : EventLogger {
    override fun log(event: AnalyticsEvent) {
        val bundle = Bundle()
        for (param in event.params) {
            bundle.putString(param.key, param.value)
        }
        firebaseAnalytics.logEvent(event.name, bundle)
    }
}
