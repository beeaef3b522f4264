package app.topic.dao

import app.sync.SyncItem
import app.topic.model.EntryRecord
import app.topic.model.PageRecord
import app.topic.model.PageRef
import app.topic.model.PopulatedPage
import app.topic.model.TopicEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/** The saved gesture items (`news_resources`) and their topic links. */
interface NewsResourceDao {
    suspend fun insertItems(items: List<SyncItem>)
    fun queryFilter(useTopics: Boolean, topicIds: Set<String>, useIds: Boolean, ids: Set<String>): Flow<List<PopulatedPage>>
    suspend fun resolvePageIds(ids: List<String>): List<String>
    suspend fun insertRecords(records: List<PageRecord>)
    suspend fun insertPageRefs(refs: List<PageRef>)
    suspend fun deleteNewsResources(ids: List<String>)
}

/** The topics (`topics`). */
interface TopicDao {
    suspend fun insertTopics(topics: List<EntryRecord>)
    suspend fun upsertTopics(topics: List<EntryRecord>)
    fun observeTopics(): Flow<List<TopicEntity>>
}

/** The links between items and topics (`news_resources_topics`); NewsResourceDao writes and reads them. */
interface NewsResourceTopicDao

/** The topics' inserts, upserts and reads (TopicEntityDaoImpl). */
interface TopicEntityDao {
    /** Inserts [list] (TopicEntity rows), leaving taken ids; answers the row ids through [continuation]. */
    fun insertOrIgnoreTopics(list: ArrayList<*>, continuation: Continuation<*>): Any?
    suspend fun upsertTopics(topics: List<TopicEntity>)
    fun getTopicEntities(): Flow<List<TopicEntity>>
    fun getTopicEntities(newsResourceId: String): List<TopicEntity>
}

/** The recent search queries and string reads (TopicIdDaoImpl). */
interface TopicIdDao {
    /** Those of [ids] that `news_resources` holds. */
    suspend fun getNewsResourceIds(ids: List<String>): List<String>
}
