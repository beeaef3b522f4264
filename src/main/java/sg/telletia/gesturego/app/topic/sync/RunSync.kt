package sg.telletia.gesturego.app.topic.sync

import app.sync.SyncCondition
import app.sync.SyncFailureHandler
import app.sync.SyncGroup
import kotlin.coroutines.cancellation.CancellationException
import sg.telletia.gesturego.app.sync.workers.SyncWorker

/**
 * Fetches the gesture items from the backend and hands them to [fetch] when [checkpoints] says the
 * batch is to be written; if the check fails before that, [retry] writes it. A failure of the
 * fetch or the write goes to [reconciler], whose answer is the result.
 */
suspend fun runSync(
    checkpoints: SyncCondition,
    fetch: suspend (ArrayList<SyncGroup>) -> Unit,
    reconciler: SyncFailureHandler,
    receiver: suspend (List<String>) -> List<String>,
    retry: suspend (ArrayList<SyncGroup>) -> Unit,
    scheduler: SyncWorker,
): Boolean = try {
    val groups = ArrayList(scheduler.network.getNewsResources())
    try {
        if (checkpoints.shouldWrite(groups, receiver(groups.map { it.id }))) fetch(groups)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        retry(groups)
    }
    true
} catch (e: Exception) {
    if (e is CancellationException) throw e
    reconciler.onFailure(e)
}
