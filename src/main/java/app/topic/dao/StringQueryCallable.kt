/*
 * Runs one SqlQuery on the DAO's database and returns either an Int from the first row (mode 0) or
 * an ArrayList of first-column strings (other modes), closing the cursor on every path. call never
 * releases the query, so the same instance can run again; finalize releases it in both modes.
 */
package app.topic.dao

import app.dbutil.DbQueries
import app.sqlite.SqlQuery
import java.util.concurrent.Callable

// mode 0 reads a single count, other modes read a list of strings from the first column
class StringQueryCallable(
    val dao: TopicIdDaoImpl,
    val query: SqlQuery,
    val mode: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        when (mode) {
            0 -> {
                val cursor = DbQueries.query(dao.db, query, false)
                try {
                    // An empty result gives 0 instead of failing.
                    return if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                }
            }
            else -> {
                val cursor = DbQueries.query(dao.db, query, false)
                val list = try {
                    // Presized from the row count, so the list does not grow while it fills.
                    val result = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        val value: String = cursor.getString(0)
                        result.add(value)
                    }
                    result
                } finally {
                    cursor.close()
                }
                return list
            }
        }
    }

    fun finalize() {
        when (mode) {
            0 -> {
                query.release()
                return
            }
            else -> {
                query.release()
                return
            }
        }
    }
}
