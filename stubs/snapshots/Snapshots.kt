// Stands in for the Compose snapshot system's names in snapshots: the snapshot, a state object, and
// SnapshotStateObserver's queue of applied changes that it sends on through its executor.

package snapshots

import java.util.concurrent.atomic.AtomicReference

open class Snapshot

interface StateObject {
    /** Whether the state was read in the given kind of reader (1 composition, 4 snapshotFlow). */
    fun isReadIn(reader: Int): Boolean
}

class ChangeObserver(@JvmField val onChangedExecutor: (() -> Unit) -> Unit, private val onChanged: (List<Any?>) -> Unit) {
    /** Null, one pending change set, or a list of them. */
    @JvmField val pendingChanges = AtomicReference<Any?>(null)
    private val drained = ArrayList<Any?>()

    fun sendNotifications() {
        val changes = synchronized(drained) { drained.toList().also { drained.clear() } }
        if (changes.isNotEmpty()) onChanged(changes)
    }

    companion object {
        /** Takes the pending change sets; true when there were any to send. */
        @JvmStatic fun drainChanges(observer: ChangeObserver): Boolean {
            val pending = observer.pendingChanges.getAndSet(null) ?: return false
            synchronized(observer.drained) { if (pending is List<*>) observer.drained.addAll(pending) else observer.drained.add(pending) }
            return true
        }
    }
}
