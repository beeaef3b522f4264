package app.feed.ui

import app.data.DataSource
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] with the coroutine scope and the captured [source].
 */
class FlowCollectCoroutine(
    private val block: suspend (CoroutineScope, DataSource) -> Unit,
    private val source: DataSource,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes first and the captured source second, matching the order of
     * block's parameters.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope, source)
    }
}
