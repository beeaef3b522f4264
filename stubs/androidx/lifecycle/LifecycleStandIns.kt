// Stands in for androidx.lifecycle's DefaultLifecycleObserver under its name f_2, whose b is onResume.
// Stand-in for renamed library helpers: Room's CursorUtil.getColumnIndexOrThrow and an immutable
// list copy; a compiled content item.

package androidx.lifecycle

import android.database.Cursor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text

interface f_2 : DefaultLifecycleObserver {
    fun b(owner: LifecycleOwner)

    override fun onResume(owner: LifecycleOwner) = b(owner)
}

object d0_2 {
    @JvmStatic
    fun j(cursor: Cursor, column: String): Int = cursor.getColumnIndexOrThrow(column)

    @JvmStatic
    fun <T> w(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))

    /** A compiled content item: its title and subtitle; a click hands [source] to [onClick]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun b(source: content.ContentSource?, title: String?, modifier: app.context.Modifier?, subtitle: String?, onClick: Any?, composer: Any?, changed: Int, default: Int) =
        Column((modifier ?: app.context.Modifier).clickable { (onClick as Function1<Any?, Any?>?)?.invoke(source) }) {
            Text(title ?: "")
            Text(subtitle ?: "")
        }
}
