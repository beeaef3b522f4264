/*
 * Implements the topic DAO by pairing each operation with a TopicWriteCallable or
 * TopicQueryCallable and choosing where it runs. Inserts go through the insert adapter in mode 1,
 * which returns ids, and upserts go through the upsert adapter in mode 2, each inside a
 * transaction the callable opens. Reads build a SqlQuery and either read once or read again on
 * every change through db.observe. The adapters built in init are shared by every callable created
 * from this instance.
 */
package app.topic.dao

import app.coroutines.ContextSwitcher
import app.dbutil.UpsertAdapter
import app.sqlite.CallableBlock
import app.sqlite.DaoCompanion
import app.sqlite.ObservableDatabase
import app.sqlite.SqlQuery
import app.sqlite.TransactionElement
import app.topic.model.TopicEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import sg.telletia.gesturego.app.core.database.NiaDatabase_Impl

class TopicEntityDaoImpl(__db: NiaDatabase_Impl) : TopicEntityDao {
    val db: ObservableDatabase
    val insertAdapter: EntityAdapter
    val upsertAdapter: UpsertAdapter

    init {
        db = __db
        insertAdapter = EntityAdapter(__db, 2)
        val upsertInsertAdapter = EntityAdapter(__db, 3)
        val updateAdapter = TopicUpdateAdapter(__db)
        val adapter = UpsertAdapter()
        adapter.insertAdapter = upsertInsertAdapter
        adapter.updateAdapter = updateAdapter
        upsertAdapter = adapter
    }

    override fun insertOrIgnoreTopics(list: ArrayList<*>, continuation: Continuation<*>): Any? {
        val callable = TopicWriteCallable(this, list, 1)
        val result: Any?
        // Run in place when already inside an open transaction, else switch to the database's dispatcher
        if (db.isOpen() && db.inTransaction()) {
            // Runs on the current thread so the insert joins the caller's open transaction; the
            // result is the list of inserted ids.
            result = callable.call()
        } else {
            continuation.context[TransactionElement]?.transactionDispatcher
            result = ContextSwitcher.runIn(continuation, db.queryDispatcher, CallableBlock(callable, null))
        }
        return result
    }

    override suspend fun upsertTopics(topics: List<TopicEntity>) {
        // Copies the topics into an ArrayList because the write callable takes one; mode 2 reaches
        // the upsert branch of runWrite, and its Unit result is dropped.
        withContext(db.queryDispatcher) { TopicWriteCallable(this@TopicEntityDaoImpl, ArrayList(topics), 2).call() }
    }

    override fun getTopicEntities(): Flow<List<TopicEntity>> {
        // Mode 1 keeps its query, so the callable reads again after every change.
        val callable = TopicQueryCallable(this, SqlQuery("SELECT * FROM topics ORDER BY name", emptyArray()), 1)
        return db.observe { callable.readTopics() }
    }

    /**
     * Mode 0 releases its query right after this single read, and the read runs on the calling
     * thread without switching dispatcher.
     */
    override fun getTopicEntities(newsResourceId: String): List<TopicEntity> = TopicQueryCallable(
        this,
        SqlQuery("SELECT topics.* FROM topics INNER JOIN news_resources_topics ON topics.id = news_resources_topics.topic_id WHERE news_resources_topics.news_resource_id = ?", arrayOf(newsResourceId)),
        0,
    ).readTopics()

    companion object {
        @JvmField
        val companion = DaoCompanion(27, 0)
    }
}
