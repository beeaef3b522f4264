// Stands in for the effect result that removes a listener from its tracker (tasks.DisposableTask).

package tasks

class DisposableTask(private val kind: Int, private val owner: Any?, private val item: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        (owner as jank.JankTracker).listeners.remove(item)
    }
}
