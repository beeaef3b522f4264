/*
 * Writes topic and recent-query rows through compiled statements. EntityAdapter picks its SQL and
 * binding by kind, TopicUpdateAdapter rewrites a topic matched by id, and both use bindTopic for
 * the six topic columns. UploadTask maps sync items to TopicEntity rows and hands them to
 * TopicWriteCallable in mode 2.
 */
package app.topic.dao

import app.dbutil.UpsertAdapter
import app.sqlite.ObservableDatabase
import app.sync.SyncItem
import app.topic.model.TopicEntity
import java.util.concurrent.Callable
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts rows: kind 2 topics or-ignore, kind 3 topics (failing on a taken id, for the upsert),
 * kind 4 recent search queries (query to time) or-replace.
 */
class EntityAdapter(private val db: ObservableDatabase, private val kind: Int) : UpsertAdapter.InsertAdapter {
    /**
     * Kinds other than 2 and 3 get the recentSearchQueries statement.
     */
    private val sql = when (kind) {
        2 -> "INSERT OR IGNORE INTO `topics` (`id`,`name`,`shortDescription`,`longDescription`,`url`,`imageUrl`) VALUES (?,?,?,?,?,?)"
        3 -> "INSERT OR ABORT INTO `topics` (`id`,`name`,`shortDescription`,`longDescription`,`url`,`imageUrl`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `recentSearchQueries` (`query`,`queriedDate`) VALUES (?,?)"
    }

    /**
     * Kind 4 expects a Pair of a String query and a Long time, and other kinds expect a
     * TopicEntity; a wrong type throws at the cast before anything is executed.
     */
    private fun bind(statement: SupportSQLiteStatement, item: Any?) {
        if (kind == 4) {
            val (query, date) = item as Pair<*, *>
            statement.bindString(1, query as String)
            statement.bindLong(2, date as Long)
        } else {
            bindTopic(statement, item as TopicEntity)
        }
    }

    override fun insert(item: Any?) {
        insertAndReturnId(item)
    }

    /**
     * Compiles a fresh statement for each item, so bindings never carry over between rows.
     */
    private fun insertAndReturnId(item: Any?): Long {
        val statement = db.compileStatement(sql)
        bind(statement, item)
        return statement.executeInsert()
    }

    /**
     * Inserts in iteration order, so the ids line up with the items; an empty collection touches
     * nothing.
     */
    fun insertAndReturnIds(items: Collection<*>): List<Long> = items.map { insertAndReturnId(it) }
}

/** Updates a topic row by id. */
class TopicUpdateAdapter(private val db: ObservableDatabase) : UpsertAdapter.UpdateAdapter {
    override fun update(item: Any?) {
        val topic = item as TopicEntity
        // topic.id is bound at 1 and again at 7 for the WHERE, so the row keeps its id.
        val statement = db.compileStatement("UPDATE OR ABORT `topics` SET `id` = ?,`name` = ?,`shortDescription` = ?,`longDescription` = ?,`url` = ?,`imageUrl` = ? WHERE `id` = ?")
        bindTopic(statement, topic)
        statement.bindString(7, topic.id)
        statement.executeUpdateDelete()
    }
}

internal fun bindTopic(statement: SupportSQLiteStatement, topic: TopicEntity) {
    statement.bindString(1, topic.id)
    statement.bindString(2, topic.name)
    statement.bindString(3, topic.shortDescription)
    statement.bindString(4, topic.longDescription)
    statement.bindString(5, topic.url)
    statement.bindString(6, topic.imageUrl)
}

/** Upserts the items as topics in one transaction (TopicWriteCallable's upsert). */
class UploadTask(private val items: List<SyncItem>, private val dao: TopicEntityDaoImpl, private val mode: Int) : Callable<Unit> {
    override fun call() {
        TopicWriteCallable(dao, items.mapTo(ArrayList()) { TopicEntity(it.id, it.name, it.shortDescription, it.longDescription, it.actionType, it.imageUrl) }, 2).call()
    }
}
