// Stands in for androidx.compose.runtime.snapshots' SnapshotStateObserver: its queue of applied
// changes, which it sends on through its executor, and the task that sends them.

package androidx.compose.runtime.snapshots

import java.util.concurrent.atomic.AtomicReference

class SnapshotStateObserver(@JvmField val onChangedExecutor: (() -> Unit) -> Unit, private val onChanged: (List<Any?>) -> Unit) {
    /** Null, one pending change set, or a list of them. */
    @JvmField val pendingChanges = AtomicReference<Any?>(null)
    private val drained = ArrayList<Any?>()

    fun sendNotifications() {
        val changes = synchronized(drained) { drained.toList().also { drained.clear() } }
        if (changes.isNotEmpty()) onChanged(changes)
    }

    companion object {
        /** Takes the pending change sets; true when there were any to send. */
        @JvmStatic fun drainChanges(observer: SnapshotStateObserver): Boolean {
            val pending = observer.pendingChanges.getAndSet(null) ?: return false
            synchronized(observer.drained) { if (pending is List<*>) observer.drained.addAll(pending) else observer.drained.add(pending) }
            return true
        }
    }
}

/** The task the observer hands its executor: sends the drained notifications. */
class SendNotificationsTask(private val observer: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = (observer as SnapshotStateObserver).sendNotifications()
}
