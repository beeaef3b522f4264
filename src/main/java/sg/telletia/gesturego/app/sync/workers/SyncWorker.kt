/*
 * A WorkManager worker whose constructor receives the repositories, network, messaging and
 * notifier used by a sync. doWork runs the sync job in a coroutine scope and returns its Result.
 */
package sg.telletia.gesturego.app.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics.EventLogger
import app.sync.SyncRepository
import app.sync.SyncRepositoryImpl
import app.sync.TopicSyncer
import app.sync.jobs.syncRunJob
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import notifications.Notifier
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetwork

/** Syncs the gesture items and topics from the backend into the database. */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
    val analyticsEventLogger: EventLogger,
    val syncRepository: SyncRepository,
    val newsRepository: SyncRepositoryImpl,
    val topicSyncPerformer: TopicSyncer,
    val messaging: FirebaseMessaging,
    val postSyncTask: Notifier,
    val network: RetrofitNetwork,
) : Worker(context, params) {
    /**
     * doWork runs on a background thread, so blocking it with runBlocking is allowed.
     * coroutineScope waits for every child that syncRunJob starts before returning.
     */
    override fun doWork(): Result = runBlocking { coroutineScope { syncRunJob(this) } }
}
