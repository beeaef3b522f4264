package app.sync

import android.util.Log
import app.topic.dao.TopicDao
import app.topic.model.EntryRecord
import app.topic.model.TopicEntity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetwork
import sg.telletia.gesturego.app.sync.workers.SyncWorker

/** Whether a fetched batch is written: a batch with items is; [storedIds] are those already stored. */
object SyncCondition {
    fun shouldWrite(groups: List<SyncGroup>, storedIds: List<String>): Boolean {
        Log.d("Sync", "${groups.size} items fetched, ${groups.size - storedIds.size} new")
        return groups.isNotEmpty()
    }
}

/** A failed sync is logged and answers false, so the work is retried. */
object SyncFailureHandler {
    fun onFailure(error: Throwable): Boolean {
        Log.w("Sync", "Sync failed", error)
        return false
    }
}

/** The topics: read from the database, synced from the backend. */
class TopicSyncer(
    private val topicDao: TopicDao,
    private val network: RetrofitNetwork,
) : TopicSource {
    override fun getTopics(): Flow<List<SyncItem>> = topicDao.observeTopics().map { it.map(TopicEntity::toDomain) }

    suspend fun syncGroups(synchronizer: SyncWorker): Boolean = try {
        topicDao.upsertTopics(
            network.getTopics().map { EntryRecord(it.id, it.imageUrl, it.name, it.shortDescription, it.longDescription, it.actionType) },
        )
        true
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        SyncFailureHandler.onFailure(e)
    }
}
