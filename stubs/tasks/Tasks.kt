// Stands in for a compiled lambda under its name in tasks: the effect result that removes a
// listener from its tracker (DisposableTask).

package tasks

class DisposableTask(private val kind: Int, private val owner: Any?, private val item: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        (owner as jank.JankTracker).listeners.remove(item)
    }
}
