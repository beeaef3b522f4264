// R8-merged helpers: kotlinx.coroutines' Job() and the combine of an array of flows as the
// WorkManager constraint files call them.
package app.feature.screens

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

object AsyncUtils {
    @JvmStatic fun newJob(): CompletableJob = Job()

    /** Emits transform's output for each combination of the flows' latest values, in an array from arrayFactory. */
    @JvmStatic suspend fun combineFlows(
        collector: FlowCollector<Any?>,
        flows: Array<Flow<Any?>>,
        arrayFactory: () -> Array<Any?>,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
    ) = collector.emitAll(combineTransform(flows.asIterable()) { values: Array<Any?> ->
        val array = arrayFactory()
        values.copyInto(array)
        transform(array)
    })
}
