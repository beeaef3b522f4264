// Stands in for JankStats' PerformanceMetricsState under its names in jank: the tracker keeps its
// state listeners and the stack of tracked states.

package jank

interface JankTracker {
    val listeners: MutableList<tracking.JankStateListener>
    val stateStack: List<TrackedState>
}

class ScreenJankTracker : JankTracker {
    override val listeners = ArrayList<tracking.JankStateListener>()
    override val stateStack = ArrayList<TrackedState>()
}

/** A tracked state: [current] is its last value read from [source]. */
class TrackedState(@JvmField var current: Any?, private val source: () -> Any?) {
    fun refresh() {
        current = source()
    }
}
