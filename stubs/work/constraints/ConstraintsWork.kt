// Stands in for WorkManager's flow-based constraint types, which androidx.work 2.8.1 does not have:
// the ConstraintsState a combined flow compares (ConstraintsMet, or ConstraintsNotMet with its
// reason), the listener that hears a spec's state, the collector that hands each state to it, the
// array factory of its combine, and a ConstraintTracker's listener set as its listener removal
// sees it.
package work.constraints

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

sealed class ConstraintsState {
    /** All constraints met. */
    object ConstraintsMet : ConstraintsState()

    /** Not met, with the reason. */
    data class ConstraintsNotMet(val reason: Int) : ConstraintsState()
}

interface OnConstraintsStateChangedListener {
    fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState)
}

/** Hands each constraints state of [spec] to [listener]. */
class ConstraintsStateForwarder(val kind: Int, val listener: OnConstraintsStateChangedListener, val spec: WorkSpec) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = listener.onConstraintsStateChanged(spec, value as ConstraintsState)
}

/** The array that combine fills with the latest state of each flow. */
class ConstraintsStateArrayFactory(private val flows: Array<out Flow<*>>, private val kind: Int) : () -> Array<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Array<Any?> = arrayOfNulls<ConstraintsState>(flows.size) as Array<Any?>
}

/** A ConstraintTracker's listener. */
interface ConstraintListener

/** A ConstraintTracker: [lock] its lock, [listeners] its listeners; [stopTracking] stops tracking. */
open class ConstraintTracker {
    @JvmField val lock = Any()
    @JvmField val listeners = LinkedHashSet<ConstraintListener>()

    open fun stopTracking() {}
}

/** A constraint controller as the removal of its listener sees it: [tracker] the tracker it listens to. */
class TrackerOwner(@JvmField val tracker: ConstraintTracker)
