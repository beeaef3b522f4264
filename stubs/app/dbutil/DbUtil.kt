// Stand-in for Room's DBUtil and EntityUpsertionAdapter.
package app.dbutil

import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import app.sqlite.ObservableDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object DbQueries {
    fun query(db: ObservableDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = db.query(query)
}

/** Inserts each item, and updates it instead where its key is already taken. */
class UpsertAdapter {
    lateinit var insertAdapter: InsertAdapter
    lateinit var updateAdapter: UpdateAdapter

    interface InsertAdapter { fun insert(item: Any?) }
    interface UpdateAdapter { fun update(item: Any?) }

    fun upsert(items: Iterable<*>) {
        for (item in items) {
            try {
                insertAdapter.insert(item)
            } catch (e: SQLiteConstraintException) {
                updateAdapter.update(item)
            }
        }
    }
}
