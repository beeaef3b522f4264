/*
 * Keeps only the controllers that apply to the spec and turns each into a callback flow fed by
 * ControllerStateProducer. These flows are combined into one aggregate state, consecutive
 * duplicates are dropped, and each change is forwarded to the listener. The tracker must hold a
 * non-null controllers list.
 */
package work.constraints

import androidx.work.impl.model.WorkSpec
import app.flow.ConstraintController
import app.flow.ControllerStateProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class WorkSpecConstraintsCollector(
    private val tracker: ConstraintsTracker,
    private val spec: WorkSpec,
    private val listener: OnConstraintsStateChangedListener
) {
    suspend fun invoke(scope: CoroutineScope) {
        val controllers = tracker.controllers!!.filter {
            (it as ConstraintController<*>).hasConstraint(spec)
        }
        val flows = controllers.map { controller ->
            callbackFlow { ControllerStateProducer(controller as ConstraintController<*>, null).invoke(this) }
        }
        val flowArray = flows.toList().toTypedArray<Flow<*>>()
        // Because of distinctUntilChanged, the listener is called only when the aggregate state
        // differs from the previous one.
        FlowProducer(flowArray, 0).distinctUntilChanged().collect(ConstraintsStateForwarder(3, listener, spec))
    }
}
