/*
 * Holds one untyped `controllers` list that is used in one of two ways: as constraint controllers
 * (mode 0, from the first two constructors) or as PrioritizedSpec entries kept in priority order
 * (mode 1, from the no-argument constructor). The Trackers constructor builds seven controllers,
 * and two of them share one network tracker. isUnconstrained reads the controller form. addSorted,
 * addAll and toString read the prioritized form, so each instance should only be used through the
 * methods that match how it was built.
 */
package work.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import app.flow.ConstraintController
import app.flow.NetworkMeteredController
import app.flow.NetworkNotRoamingController
import app.flow.TrackerController
import app.priority.PrioritizedSpec

internal class ConstraintsTracker {
    var controllers: List<Any?>?
    var mode: Int

    constructor(controllers: List<ConstraintController<*>>) {
        this.mode = 0
        this.controllers = controllers
    }

    constructor(trackers: Trackers) : this(
        listOf(
            TrackerController(trackers.batteryChargingTracker, 0),
            TrackerController(trackers.batteryNotLowTracker),
            TrackerController(trackers.storageNotLowTracker, 4),
            TrackerController(trackers.networkStateTracker, 2),
            TrackerController(trackers.networkStateTracker, 3),
            NetworkNotRoamingController(trackers.networkStateTracker),
            NetworkMeteredController(trackers.networkStateTracker)
        )
    )

    constructor() {
        this.mode = 1
        this.controllers = null
    }

    /**
     * Creates the list on first use, then inserts the entry before the first entry with a strictly
     * higher priority, so entries with equal priority keep their insertion order; for example,
     * adding priority 3 to [1,3,5] gives [1,3,3new,5].
     */
    fun addSorted(prioritizedSpec: PrioritizedSpec) {
        var entries = controllers
        if (entries == null) {
            entries = ArrayList()
            controllers = entries
        }
        val list = entries as MutableList<Any?>
        for (index in 0 until list.size) {
            if ((list[index] as PrioritizedSpec).item.priority > prioritizedSpec.item.priority) {
                list.add(index, prioritizedSpec)
                return
            }
        }
        list.add(prioritizedSpec)
    }

    fun addAll(other: ConstraintsTracker) {
        // A null list on the other tracker adds nothing; each entry goes through addSorted, so the
        // merged list stays in priority order.
        val otherControllers = other.controllers ?: return
        if (controllers == null) {
            controllers = ArrayList(otherControllers.size)
        }
        otherControllers.forEach { prioritizedSpec ->
            addSorted(prioritizedSpec as PrioritizedSpec)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun isUnconstrained(spec: WorkSpec): Boolean {
        val list = controllers!! as List<ConstraintController<Any?>>
        val failures = list.filter { c -> c.hasConstraint(spec) && !c.isMet(c.tracker.state) }
        if (failures.isNotEmpty()) {
            Logger.get().debug(TAG, "Work ${spec.id} constrained by ${failures.joinToString(transform = SimpleNameMapper)}")
        }
        return failures.isEmpty()
    }

    override fun toString(): String {
        val currentMode = mode
        // Only mode 1 gets the custom text: each entry on its own line, or an empty string when no
        // list exists yet.
        if (currentMode != 1) return super.toString()
        val list = controllers ?: return ""
        val builder = StringBuilder()
        list.forEach { prioritizedSpec ->
            builder.append(prioritizedSpec.toString())
            builder.append('\n')
        }
        return builder.toString()
    }
}
