package app.feed.ui

import app.data.DataSource
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [suspendFunction1] with the coroutine scope and the captured [flow].
 */
class FlowCollectCoroutine(
    private val suspendFunction1: suspend (CoroutineScope, DataSource) -> Unit,
    private val flow: DataSource,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes first and the captured source second, matching the order of
     * suspendFunction1's parameters.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        suspendFunction1(p1, flow)
    }
}
