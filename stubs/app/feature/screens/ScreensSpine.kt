// Stand-ins for library helpers under renamed names: Room's StringUtil placeholders and query
// dispatcher, and Kotlin's listOf.
package app.feature.screens

import app.sqlite.NetworkState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object Placeholders {
    /** Appends [count] comma-separated `?` placeholders to [builder]. */
    fun append(count: Int, builder: StringBuilder) {
        for (i in 0 until count) {
            if (i > 0) builder.append(",")
            builder.append("?")
        }
    }
}

object DispatcherResolver {
    /** The dispatcher a database's queries run on. */
    fun resolve(db: NetworkState): CoroutineContext = Dispatchers.IO
}

object ListUtils {
    fun <T> of(element: T): List<T> = listOf(element)
}

fun <T> singleList(element: T): List<T> = listOf(element)
