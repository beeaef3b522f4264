// Stand-in for the Firebase Analytics KTX holder of the shared instance.
// Stands in for the listener that hands a tracker's state on to a metrics holder (tracking.JankStateListener).

package tracking

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var instance: FirebaseAnalytics? = null
}

class JankStateListener(private val holder: metrics.MetricsHolder) {
    fun onStateChanged(tracker: jank.JankTracker, state: Any?) {
        holder.state = state
    }
}
