/*
 * Runs one sync pass for a SyncWorker. It logs the start and waits for the topic subscription.
 * Then it runs the news sync and the group sync at the same time in the given scope and logs the
 * outcome. The post-sync task runs only on success, and the result is either Success or Retry. A
 * trace section wraps the whole pass and is closed in finally, even when something throws.
 */
package app.sync.jobs

import androidx.tracing.Trace
import androidx.work.Data
import androidx.work.ListenableWorker.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.tasks.await

import app.analytics.AnalyticsEvent
import sg.telletia.gesturego.app.sync.workers.SyncWorker

internal suspend fun SyncWorker.syncRunJob(scope: CoroutineScope): Result {
    Trace.beginAsyncSection("Sync", 0)
    try {
        analyticsEventLogger.log(AnalyticsEvent("network_sync_started"))
        messaging.subscribeToTopic("sync").await()
        val results =
            awaitAll(
                scope.async { newsRepository.runSync(this@syncRunJob) },
                scope.async { topicSyncPerformer.syncGroups(this@syncRunJob) },
            )
        // Both syncs must return true. A single false makes the result Retry and skips the
        // post-sync task.
        val result = results.all { it }
        analyticsEventLogger.log(AnalyticsEvent(if (result) "network_sync_successful" else "network_sync_failed"))
        if (result) {
            postSyncTask.execute()
        }
        return if (result) {
            Result.Success(Data.EMPTY)
        } else {
            Result.Retry()
        }
    } finally {
        Trace.endAsyncSection("Sync", 0)
    }
}
