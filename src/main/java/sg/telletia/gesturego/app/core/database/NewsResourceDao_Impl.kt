/*
 * Gives data access to gesture items (table news_resources) and their topic links on top of
 * NiaDatabase_Impl. A read builds its SQL by hand, runs it inside the block given to db.observe
 * and joins each row to its topics with one extra query per row. Writes run one statement per
 * record, all inside a single transaction on the IO dispatcher. Topic writes and reads are handed
 * on to the database's topic entity DAO, after mapping entry records to TopicEntity.
 */
package sg.telletia.gesturego.app.core.database

import app.dbutil.DbQueries
import androidx.room.util.appendPlaceholders
import app.sqlite.SqlQuery
import app.sync.SyncItem
import app.topic.dao.NewsResourceDao
import app.topic.dao.TopicDao
import app.topic.dao.NewsResourceTopicDao
import app.topic.model.EntryRecord
import app.topic.model.PageRecord
import app.topic.model.PageRef
import app.topic.model.PopulatedPage
import app.topic.model.TopicEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

/**
 * Several of its methods go to the database's other DAOs rather than to news_resources.
 */
class NewsResourceDao_Impl(private val db: NiaDatabase_Impl) : NewsResourceDao {

    /**
     * Stores the sync items as topics through the topic DAO, not as rows of news_resources.
     */
    override suspend fun insertItems(items: List<SyncItem>) =
        db.topicEntityDao().upsertTopics(items.map { TopicEntity(it.id, it.name, it.shortDescription, it.longDescription, it.actionType, it.imageUrl) })

    override fun queryFilter(useTopics: Boolean, topicIds: Set<String>, useIds: Boolean, ids: Set<String>): Flow<List<PopulatedPage>> = db.observe {
        // Each filter is a CASE: when its flag binds 0 the condition is 1 and the filter is
        // skipped; otherwise the id must be in the set. For example, useIds false, ids {a, b},
        // useTopics true and topicIds {t} bind [0, a, b, 1, t] and return only the items linked to
        // t, newest first.
        val sql = StringBuilder("SELECT * FROM news_resources WHERE CASE WHEN ? THEN id IN (")
        appendPlaceholders(sql, ids.size)
        sql.append(") ELSE 1 END AND CASE WHEN ? THEN id IN (SELECT news_resource_id FROM news_resources_topics WHERE topic_id IN (")
        appendPlaceholders(sql, topicIds.size)
        sql.append(")) ELSE 1 END ORDER BY publish_date DESC")
        // The argument order must match the placeholders: ids flag, ids, topics flag, topic ids.
        val args = listOf<Any?>(if (useIds) 1 else 0) + ids + listOf(if (useTopics) 1 else 0) + topicIds
        val pages = ArrayList<PopulatedPage>()
        // use closes the cursor even when getColumnIndexOrThrow throws because a column is
        // missing.
        DbQueries.query(db, SqlQuery(sql.toString(), args.toTypedArray()), false).use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                // publish_date is read back as epoch milliseconds, the same unit insertRecords
                // binds.
                val record = PageRecord(
                    id = id,
                    title = cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    content = cursor.getString(cursor.getColumnIndexOrThrow("content")),
                    url = cursor.getString(cursor.getColumnIndexOrThrow("url")),
                    headerImageUrl = cursor.getString(cursor.getColumnIndexOrThrow("header_image_url")),
                    publishDate = Instant.fromEpochMilliseconds(cursor.getLong(cursor.getColumnIndexOrThrow("publish_date"))),
                    type = cursor.getString(cursor.getColumnIndexOrThrow("type")),
                    gesture = cursor.getString(cursor.getColumnIndexOrThrow("gesture")),
                )
                // One topic lookup per row, so n results cost n + 1 queries.
                pages.add(PopulatedPage(record, db.topicEntityDao().getTopicEntities(id)))
            }
        }
        pages
    }

    override suspend fun resolvePageIds(ids: List<String>): List<String> = db.recentSearchQueryDao().getNewsResourceIds(ids)

    override suspend fun insertRecords(records: List<PageRecord>) = write {
        for (record in records) {
            // INSERT OR REPLACE overwrites a row with the same id in full, so a re-sync updates
            // items in place.
            val statement = db.compileStatement("INSERT OR REPLACE INTO `news_resources` (`id`,`title`,`content`,`url`,`header_image_url`,`publish_date`,`type`,`gesture`) VALUES (?,?,?,?,?,?,?,?)")
            statement.bindString(1, record.id)
            statement.bindString(2, record.title)
            statement.bindString(3, record.content)
            statement.bindString(4, record.url)
            // The nullable columns get bindNull, because bindString does not take null.
            if (record.headerImageUrl == null) statement.bindNull(5) else statement.bindString(5, record.headerImageUrl)
            statement.bindLong(6, record.publishDate.toEpochMilliseconds())
            statement.bindString(7, record.type)
            if (record.gesture == null) statement.bindNull(8) else statement.bindString(8, record.gesture)
            statement.executeInsert()
        }
    }

    override suspend fun insertPageRefs(refs: List<PageRef>) = write {
        for (ref in refs) {
            // OR IGNORE skips a link that is already present, since the pair is the primary key,
            // instead of failing the batch.
            val statement = db.compileStatement("INSERT OR IGNORE INTO `news_resources_topics` (`news_resource_id`,`topic_id`) VALUES (?,?)")
            statement.bindString(1, ref.pageId)
            statement.bindString(2, ref.topicId)
            statement.executeInsert()
        }
    }

    override suspend fun deleteNewsResources(ids: List<String>) = write {
        for (id in ids) {
            val statement = db.compileStatement("DELETE FROM news_resources WHERE id = ?")
            statement.bindString(1, id)
            statement.executeUpdateDelete()
            // The schema has no foreign key that would cascade, so the item's topic links are
            // deleted here as well.
            val refs = db.compileStatement("DELETE FROM news_resources_topics WHERE news_resource_id = ?")
            refs.bindString(1, id)
            refs.executeUpdateDelete()
        }
    }

    /**
     * runInTransaction rolls the whole batch back if any statement throws.
     */
    private suspend fun write(block: () -> Unit) = withContext(Dispatchers.IO) { db.runInTransaction(block) }
}

/** The topics as the sync writes them, kept by the database's TopicEntityDao. */
class TopicDao_Impl(private val db: NiaDatabase_Impl) : TopicDao {
    override suspend fun insertTopics(topics: List<EntryRecord>) {
        // Hands this coroutine's continuation straight to the topic DAO's suspend insert, which
        // either returns at once or resumes the coroutine later; the result is discarded.
        suspendCoroutineUninterceptedOrReturn<Any?> { db.topicEntityDao().insertOrIgnoreTopics(entities(topics), it) }
    }

    override suspend fun upsertTopics(topics: List<EntryRecord>) = db.topicEntityDao().upsertTopics(entities(topics))

    override fun observeTopics(): Flow<List<TopicEntity>> = db.topicEntityDao().getTopicEntities()

    /**
     * Maps each record field by field into a new mutable list.
     */
    private fun entities(topics: List<EntryRecord>) = topics.mapTo(ArrayList()) { TopicEntity(it.id, it.name, it.shortDescription, it.longDescription, it.actionType, it.imageUrl) }
}

class NewsResourceTopicDao_Impl(private val db: NiaDatabase_Impl) : NewsResourceTopicDao
