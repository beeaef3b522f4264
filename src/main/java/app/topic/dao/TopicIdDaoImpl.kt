/*
 * Finds which of the given ids exist in news_resources by building an IN query with one
 * placeholder per id and reading the first column through StringQueryCallable in mode 1 on the
 * query dispatcher.
 */
package app.topic.dao

import androidx.room.util.appendPlaceholders
import app.sqlite.DaoCompanion
import app.sqlite.ObservableDatabase
import app.sqlite.SqlQuery
import kotlinx.coroutines.withContext
import sg.telletia.gesturego.app.core.database.NiaDatabase_Impl

class TopicIdDaoImpl(__db: NiaDatabase_Impl) : TopicIdDao {
    val db: ObservableDatabase
    val entityAdapter: EntityAdapter

    init {
        db = __db
        entityAdapter = EntityAdapter(__db, 4)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getNewsResourceIds(ids: List<String>): List<String> = withContext(db.queryDispatcher) {
        val sql = StringBuilder("SELECT id FROM news_resources WHERE id IN (")
        // For two ids this yields "id IN (?,?)", and the array binds the ids in order.
        appendPlaceholders(sql, ids.size)
        StringQueryCallable(this@TopicIdDaoImpl, SqlQuery(sql.append(")").toString(), ids.toTypedArray()), 1).call() as List<String>
    }

    companion object {
        @JvmField
        val companion = DaoCompanion(27, 0)
    }
}
