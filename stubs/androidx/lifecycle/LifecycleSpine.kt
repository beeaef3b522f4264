// Stand-in for renamed library helpers: Room's CursorUtil.getColumnIndexOrThrow and an immutable
// list copy.
package androidx.lifecycle

import android.database.Cursor

object d0_2 {
    @JvmStatic
    fun j(cursor: Cursor, column: String): Int = cursor.getColumnIndexOrThrow(column)

    @JvmStatic
    fun <T> w(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))
}
