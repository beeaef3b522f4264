/*
 * Writes synced content into the local tables through the DAOs and serves filtered page queries as
 * a PageFlow. uploadEntries inserts the items, then runs an UploadTask inside the open transaction
 * or on the query dispatcher. runSync passes the shared sync routine a write step and a retry
 * step, and both call syncGroups. syncGroups writes topics, then page records, then page-topic
 * references.
 */
package app.sync

import app.paging.PageFlow
import app.sqlite.TransactionElement
import app.topic.dao.NewsResourceDao
import app.topic.dao.TopicDao
import app.topic.dao.TopicEntityDaoImpl
import app.topic.dao.UploadTask
import app.topic.model.EntryRecord
import app.topic.model.PageRecord
import app.topic.model.PageRef
import app.topic.store.PreferencesDataSource
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import notifications.Notifier as ChangeNotifier
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetwork
import sg.telletia.gesturego.app.sync.workers.SyncWorker

class SyncRepositoryImpl(
    private val preferences: PreferencesDataSource,
    internal val newsResourceDao: NewsResourceDao,
    internal val topicDao: TopicDao,
    private val network : RetrofitNetwork,
    private val notifier: ChangeNotifier
) : SyncRepository {



    /**
     * Inserts the items, then runs the follow-up task for them.
     */
    override suspend fun uploadEntries(items: List<SyncItem>) {
        newsResourceDao.insertItems(items)

        // newsResourceDao must be a TopicEntityDaoImpl; any other NewsResourceDao throws ClassCastException here,
        // after the insert above.
        val dao = newsResourceDao as TopicEntityDaoImpl
        val uploadTask = UploadTask(items, dao, 0)

        val database = dao.db

        // Runs the task in place when both flags hold, otherwise on the resolved dispatcher
        if (database.isOpen() && database.inTransaction()) {
            // Already inside a transaction, so the task runs directly with no dispatcher switch.
            uploadTask.call()
        } else {
            val ctx = coroutineContext
            ctx[TransactionElement]?.transactionDispatcher

            val dispatcher = database.queryDispatcher
            // withContext suspends until the task finishes, so uploadEntries returns only after it
            // completes.
            withContext(dispatcher) { uploadTask.call() }
        }
    }

    override fun queryPages(query: TopicFilterRequest): PageFlow {
        // A null set turns the filter off. For example, null gives (false, emptySet()) and
        // setOf("a") gives (true, {"a"}), while a non-null empty set still counts as enabled.
        val (includeEnabled, includeSet) = query.includeTopics?.let { true to it } ?: (false to emptySet())
        val (excludeEnabled, excludeSet) = query.excludeTopics?.let { true to it } ?: (false to emptySet())

        val flow = newsResourceDao.queryFilter(includeEnabled, includeSet, excludeEnabled, excludeSet)
        return PageFlow(flow) { entity -> entity.toDomain() }
    }

    suspend fun runSync(worker: SyncWorker): Boolean {
        // Retry re-syncs the groups only when write never ran, so one batch is not written twice.
        var batchCompleted = false
        // write sets the flag before it calls syncGroups, so a write that throws partway still
        // keeps retry from writing again.
        return sg.telletia.gesturego.app.topic.sync.runSync(
            condition = SyncCondition,
            write = { groups ->
                batchCompleted = true
                syncGroups(groups)
            },
            failureHandler = SyncFailureHandler,
            storedIds = newsResourceDao::resolvePageIds,
            retry = { groups ->
                if (!batchCompleted) {
                    syncGroups(groups)
                }
            },
            worker = worker
        )
    }

    suspend fun syncGroups(groups: ArrayList<SyncGroup>) {

        // Each tag becomes a topic row that holds only its id, with empty text fields. distinctBy
        // keeps the first row per id, so tags [1,2] and [2,3] give ids 1, 2 and 3.
        topicDao.insertTopics(groups
            .flatMap { it.tags }
            .map { entry ->
                (EntryRecord(
                    id = entry.id,
                    imageUrl = "",
                    name = "",
                    shortDescription = "",
                    longDescription = "",
                    actionType = ""
                )) }
            .distinctBy { it.id }
        )
        // One page record per group, where name maps to title, description to content and
        // actionConfig to url.
        newsResourceDao.insertRecords(
            groups.map { entry -> PageRecord(
                id = entry.id,
                title = entry.name,
                content = entry.description,
                url = entry.actionConfig,
                headerImageUrl = entry.imageUrl,
                publishDate = entry.publishDate,
                type = entry.type,
                gesture = entry.gesture
            ) }
        )

        // distinct compares whole per-group lists before flatten. So [[A-1],[A-1]] becomes [A-1],
        // but [[A-1,A-2],[A-1]] keeps A-1 twice.
        newsResourceDao.insertPageRefs(
            groups.map { entry -> entry.tags.map { item -> PageRef(pageId = entry.id, topicId = item.id) } }
                .distinct()
                .flatten()
        )

    }

}
