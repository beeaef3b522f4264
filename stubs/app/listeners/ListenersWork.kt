// Stands in for WorkManager's collector that hands each constraints state of a spec to its listener.
package app.listeners

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector
import work.constraints.ConstraintListener
import work.constraints.ConstraintsState

class ConstraintEvaluation(val kind: Int, val listener: ConstraintListener, val spec: WorkSpec) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = listener.onConstraintsStateChanged(spec, value as ConstraintsState)
}
