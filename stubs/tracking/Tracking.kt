// Stands in for the listener that hands a tracker's state on to a metrics holder (tracking.JankStateListener).

package tracking

class JankStateListener(private val holder: androidx.metrics.performance.PerformanceMetricsState.Holder) {
    fun onStateChanged(tracker: jank.JankTracker, state: Any?) {
        holder.state = state
    }
}
