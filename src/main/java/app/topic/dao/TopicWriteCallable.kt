/*
 * Runs one topic write inside a database transaction: deleting rows by id, inserting through the
 * DAO's insert adapter, or upserting through its upsert adapter. runWrite holds the delete and
 * upsert paths, while the insert path lives in call because it must return the new ids. In each
 * path the transaction is marked successful only after the write returns, and endTransaction runs
 * in finally.
 */
package app.topic.dao

import androidx.room.util.appendPlaceholders
import java.util.concurrent.Callable

// mode 0: delete topics by id, mode 1: insert and return the ids, other modes: upsert
class TopicWriteCallable : Callable<Any?> {
    val mode: Int
    val items: List<*>
    val dao: TopicEntityDaoImpl

    constructor(dao: TopicEntityDaoImpl, items: ArrayList<*>, mode: Int) {
        this.mode = mode
        this.dao = dao
        this.items = items
    }

    /**
     * Always sets mode 0, so this constructor is only for deleting by id.
     */
    constructor(items: List<*>, dao: TopicEntityDaoImpl) {
        mode = 0
        this.items = items
        this.dao = dao
    }

    fun runWrite() {
        when (mode) {
            0 -> {
                val builder = StringBuilder("\n            DELETE FROM topics\n            WHERE id in (")
                appendPlaceholders(builder, items.size)
                // For three ids the SQL ends with "WHERE id in (?,?,?)"; the statement is compiled
                // before the transaction starts.
                val sql = builder.append(")").append("\n").append("        ").toString()
                val statement = dao.db.compileStatement(sql)
                // SQLite bind indexes start at 1, so the ids fill placeholders 1 to n in list
                // order.
                var index = 1
                for (id in items as List<String>) {
                    statement.bindString(index, id)
                    index++
                }
                val db = dao.db
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return
            }
            else -> {
                val db = dao.db
                db.beginTransaction()
                try {
                    dao.upsertAdapter.upsert(items)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return
            }
        }
    }

    override fun call(): Any? {
        when (mode) {
            0 -> {
                runWrite()
                return Unit
            }
            1 -> {
                val db = dao.db
                db.beginTransaction()
                val ids = try {
                    val inserted = dao.insertAdapter.insertAndReturnIds(items)
                    db.setTransactionSuccessful()
                    inserted
                } finally {
                    // If insertAndReturnIds throws, setTransactionSuccessful is skipped, and
                    // ending the transaction rolls the insert back.
                    db.endTransaction()
                }
                return ids
            }
            else -> {
                runWrite()
                return Unit
            }
        }
    }
}
