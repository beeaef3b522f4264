package sg.telletia.gesturego.app.topic.sync

import app.sync.SyncCondition
import app.sync.SyncFailureHandler
import app.sync.SyncGroup
import kotlin.coroutines.cancellation.CancellationException
import sg.telletia.gesturego.app.sync.workers.SyncWorker

/**
 * Fetches the gesture items from the backend and hands them to [write] when [condition] says the
 * batch is to be written; if the check fails before that, [retry] writes it. A failure of the
 * fetch or the write goes to [failureHandler], whose answer is the result.
 */
suspend fun runSync(
    condition: SyncCondition,
    write: suspend (ArrayList<SyncGroup>) -> Unit,
    failureHandler: SyncFailureHandler,
    storedIds: suspend (List<String>) -> List<String>,
    retry: suspend (ArrayList<SyncGroup>) -> Unit,
    worker: SyncWorker,
): Boolean = try {
    val groups = ArrayList(worker.network.getNewsResources())
    try {
        if (condition.shouldWrite(groups, storedIds(groups.map { it.id }))) write(groups)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        retry(groups)
    }
    true
} catch (e: Exception) {
    if (e is CancellationException) throw e
    failureHandler.onFailure(e)
}
