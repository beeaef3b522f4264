/*
 * Reads topic rows into TopicEntity objects, looking up the six column indexes by name so the
 * mapping does not depend on column order. readTopics returns every row as a list, and call
 * returns either that list (modes 0 to 2) or exactly one entity (higher modes). The modes differ
 * in who releases the query: mode 0 releases it as soon as its one read ends, while modes 1 to 3
 * leave it for finalize. Because of this, a mode 1 instance used by a Flow can run the same query
 * on each change.
 */
package app.topic.dao

import androidx.room.util.getColumnIndexOrThrow
import app.dbutil.DbQueries
import app.sqlite.SqlQuery
import app.topic.model.TopicEntity
import java.util.concurrent.Callable

// modes 0 to 2 read a list of topics, other modes read a single topic
class TopicQueryCallable(
    val dao: TopicEntityDaoImpl,
    val query: SqlQuery,
    val mode: Int,
) : Callable<Any?> {

    /**
     * Each branch opens a cursor, resolves the column indexes, then walks the rows with moveToNext
     * from before the first row, so an empty result gives an empty list.
     */
    fun readTopics(): ArrayList<TopicEntity> {
        when (mode) {
            0 -> {
                val cursor = DbQueries.query(dao.db, query, false)
                val list = try {
                    // getColumnIndexOrThrow fails when a column is missing from the result, so a
                    // query that does not select all six columns throws here before any row is
                    // read.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val shortDescriptionIndex = getColumnIndexOrThrow(cursor, "shortDescription")
                    val longDescriptionIndex = getColumnIndexOrThrow(cursor, "longDescription")
                    val urlIndex = getColumnIndexOrThrow(cursor, "url")
                    val imageUrlIndex = getColumnIndexOrThrow(cursor, "imageUrl")
                    // Presized from the cursor's row count.
                    val result = ArrayList<TopicEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id: String = cursor.getString(idIndex)
                        val name: String = cursor.getString(nameIndex)
                        val shortDescription: String = cursor.getString(shortDescriptionIndex)
                        val longDescription: String = cursor.getString(longDescriptionIndex)
                        val url: String = cursor.getString(urlIndex)
                        val imageUrl: String = cursor.getString(imageUrlIndex)
                        result.add(TopicEntity(id, name, shortDescription, longDescription, url, imageUrl))
                    }
                    result
                } finally {
                    // Only mode 0 releases the query here, after the cursor is closed and even
                    // when reading throws; that is why finalize skips mode 0.
                    cursor.close()
                    query.release()
                }
                return list
            }
            1 -> {
                // Same mapping as mode 0, but the query stays held, so repeated reads from the
                // observed Flow reuse it.
                val cursor = DbQueries.query(dao.db, query, false)
                val list = try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val shortDescriptionIndex = getColumnIndexOrThrow(cursor, "shortDescription")
                    val longDescriptionIndex = getColumnIndexOrThrow(cursor, "longDescription")
                    val urlIndex = getColumnIndexOrThrow(cursor, "url")
                    val imageUrlIndex = getColumnIndexOrThrow(cursor, "imageUrl")
                    val result = ArrayList<TopicEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id: String = cursor.getString(idIndex)
                        val name: String = cursor.getString(nameIndex)
                        val shortDescription: String = cursor.getString(shortDescriptionIndex)
                        val longDescription: String = cursor.getString(longDescriptionIndex)
                        val url: String = cursor.getString(urlIndex)
                        val imageUrl: String = cursor.getString(imageUrlIndex)
                        result.add(TopicEntity(id, name, shortDescription, longDescription, url, imageUrl))
                    }
                    result
                } finally {
                    cursor.close()
                }
                return list
            }
            else -> {
                // Reached by mode 2, and by higher modes if readTopics is called directly; like
                // mode 1, it keeps the query.
                val cursor = DbQueries.query(dao.db, query, false)
                val list = try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val shortDescriptionIndex = getColumnIndexOrThrow(cursor, "shortDescription")
                    val longDescriptionIndex = getColumnIndexOrThrow(cursor, "longDescription")
                    val urlIndex = getColumnIndexOrThrow(cursor, "url")
                    val imageUrlIndex = getColumnIndexOrThrow(cursor, "imageUrl")
                    val result = ArrayList<TopicEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id: String = cursor.getString(idIndex)
                        val name: String = cursor.getString(nameIndex)
                        val shortDescription: String = cursor.getString(shortDescriptionIndex)
                        val longDescription: String = cursor.getString(longDescriptionIndex)
                        val url: String = cursor.getString(urlIndex)
                        val imageUrl: String = cursor.getString(imageUrlIndex)
                        result.add(TopicEntity(id, name, shortDescription, longDescription, url, imageUrl))
                    }
                    result
                } finally {
                    cursor.close()
                }
                return list
            }
        }
    }

    override fun call(): Any? {
        when (mode) {
            // Modes 0 to 2 all delegate to readTopics and return its list.
            0 -> return readTopics()
            1 -> return readTopics()
            2 -> return readTopics()
            else -> {
                // Single-row mode reads only the first row; any further rows are ignored.
                val cursor = DbQueries.query(dao.db, query, false)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val shortDescriptionIndex = getColumnIndexOrThrow(cursor, "shortDescription")
                    val longDescriptionIndex = getColumnIndexOrThrow(cursor, "longDescription")
                    val urlIndex = getColumnIndexOrThrow(cursor, "url")
                    val imageUrlIndex = getColumnIndexOrThrow(cursor, "imageUrl")
                    // An empty result throws instead of returning null, because this path must
                    // return a non-null entity.
                    if (!cursor.moveToFirst()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <sg.telletia.gesturego.app.core.database.model.TopicEntity>.")
                    }
                    val id: String = cursor.getString(idIndex)
                    val name: String = cursor.getString(nameIndex)
                    val shortDescription: String = cursor.getString(shortDescriptionIndex)
                    val longDescription: String = cursor.getString(longDescriptionIndex)
                    val url: String = cursor.getString(urlIndex)
                    val imageUrl: String = cursor.getString(imageUrlIndex)
                    return TopicEntity(id, name, shortDescription, longDescription, url, imageUrl)
                } finally {
                    // The cursor closes whether the entity is returned or the exception is thrown;
                    // the query is kept for finalize.
                    cursor.close()
                }
            }
        }
    }

    /**
     * Releases the query for modes 1 to 3, the modes that never release it while reading; mode 0
     * has already released it, and other modes fall to the else branch.
     */
    fun finalize() {
        when (mode) {
            1 -> {
                query.release()
                return
            }
            2 -> {
                query.release()
                return
            }
            3 -> {
                query.release()
                return
            }
            // Object.finalize() does nothing
            else -> return
        }
    }
}
