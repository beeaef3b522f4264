// Stands in for two compiled lambdas under their names in tasks: the effect result that removes a
// listener from its tracker (DisposableTask) and the task that sends an observer's notifications (Runner).

package tasks

class DisposableTask(private val kind: Int, private val owner: Any?, private val item: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        (owner as jank.JankTracker).listeners.remove(item)
    }
}

class Runner(private val observer: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = (observer as snapshots.ChangeObserver).sendNotifications()
}
