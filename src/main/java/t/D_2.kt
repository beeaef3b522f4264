package t

import androidx.compose.animation.ExitFinishedCollector
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.animation.core.Transition

class D_2(
    private val owner: Transition,
    private val receiver: State<Any?>,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(source: ProduceStateScope<Any?>) {
        // The flow reads B_2 kind 0, so its values are the both-PostExit check; ExitFinishedCollector gets them
        // along with source, owner and receiver.
        val valueFlow = snapshotFlow(B_2(owner, 0))
        val collector = ExitFinishedCollector(source, owner, receiver)
        valueFlow.collect(collector)
    }
}
