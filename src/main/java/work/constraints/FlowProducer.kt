/*
 * A Flow whose collect behaviour depends on `type`. Type 0 treats block as an array of flows and
 * combines their latest values into one aggregate ConstraintsState. Type 1 emits block itself as a
 * single value. Any other type, including the default 2 from the lambda constructor, runs block as
 * a flow-builder body.
 */
package work.constraints

import app.coroutines.SafeCollector
import app.coroutines.combineInternal
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import work.constraints.ConstraintsState.ConstraintsMet

class FlowProducer(val block: Any?, val type: Int) : Flow<Any?> {
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            0 -> {
                val flows = block as Array<Flow<Any?>>
                // Emits the first state that is not ConstraintsMet, or ConstraintsMet when every state is met
                collector.combineInternal(flows, ConstraintsStateArrayFactory(flows, 14)) { states ->
                    val state = (states as Array<ConstraintsState>).firstOrNull { it != ConstraintsMet } ?: ConstraintsMet
                    emit(state)
                }
            }
            1 -> {
                collector.emit(block)
            }
            else -> {
                val collectorBlock = block as suspend FlowCollector<Any?>.() -> Unit
                // The body emits through a SafeCollector bound to the calling coroutine's context,
                // and the finally block releases it even when the body throws or is cancelled.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    collectorBlock(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
