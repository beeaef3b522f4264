// Stands in for WorkManager's flow-based constraint controllers (ConstraintController, its
// subclasses and the callbackFlow producer of their states), which androidx.work 2.8.1 does not
// have; each hands on to androidx.work 2.8.1's controller of the same constraint.
@file:Suppress("UNCHECKED_CAST")

package app.flow

import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import androidx.work.impl.constraints.ConstraintListener as TrackerListener
import androidx.work.impl.constraints.controllers.ConstraintController as WorkController

/** One constraint: whether a spec has it, whether a tracker value keeps it unmet, and the [reason] a ConstraintsNotMet state carries. */
abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>, private val work: WorkController<T>, val reason: Int) {
    fun hasConstraint(spec: WorkSpec): Boolean = work.hasConstraint(spec)

    /** True when the value leaves the constraint unmet. */
    fun isConstrained(value: Any?): Boolean = work.isConstrained(value as T)

    fun isMet(value: T): Boolean = !isConstrained(value)

}

/** kind: 0 battery charging, 1 battery not low, 2 network connected, 3 unmetered, 4 storage not low. */
class TrackerController(tracker: ConstraintTracker<*>, kind: Int = 1) : ConstraintController<Any?>(
    tracker as ConstraintTracker<Any?>,
    when (kind) {
        0 -> BatteryChargingController(tracker as ConstraintTracker<Boolean>)
        2 -> NetworkConnectedController(tracker as ConstraintTracker<NetworkState>)
        3 -> NetworkUnmeteredController(tracker as ConstraintTracker<NetworkState>)
        4 -> StorageNotLowController(tracker as ConstraintTracker<Boolean>)
        else -> BatteryNotLowController(tracker as BatteryNotLowTracker)
    } as WorkController<Any?>,
    kind
)

/** Network not roaming. */
class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker, androidx.work.impl.constraints.controllers.NetworkNotRoamingController(tracker), 5)

/** Network metered. */
class NetworkMeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker, androidx.work.impl.constraints.controllers.NetworkMeteredController(tracker), 6)

/** The producer of a controller's states: every tracker value goes through a ValueEmitter into the flow. */
class ControllerStateProducer(val controller: ConstraintController<*>, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    suspend fun invoke(scope: ProducerScope<Any?>) {
        val emitter = ValueEmitter(controller, scope)
        val tracker = controller.tracker as ConstraintTracker<Any?>
        val listener = object : TrackerListener<Any?> {
            override fun onConstraintChanged(newValue: Any?) = emitter.emit(newValue)
        }
        tracker.addListener(listener)
        scope.awaitClose { tracker.removeListener(listener) }
    }
}
