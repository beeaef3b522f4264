// Stands in for the app's search list content in D7: the content type selectors
// (SearchContentTypes), the list's state (SearchListState), an item's content (SearchItemContent)
// and the placeholder (SearchPlaceholder).
@file:Suppress("UNCHECKED_CAST")

package D7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

object SearchContentTypes {
    /** An item's content type: its class, for the first list (items) and the second (moreItems). */
    @JvmField val items: Function1<Any?, Any?> = { item -> item?.javaClass }
    @JvmField val moreItems: Function1<Any?, Any?> = { item -> item?.javaClass }
}

/** The search list's state. */
interface SearchListState

/** The item at an index of [items]: its text, handing the item to [callback] when clicked. */
class SearchItemContent(
    private val items: List<*>,
    private val state: SearchListState,
    private val callback: Function1<*, *>?,
    private val itemState: androidx.compose.runtime.State<Any?>?,
    private val listIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        Text(item.toString(), Modifier.clickable { (callback as Function1<Any?, Any?>?)?.invoke(item) })
        return Unit
    }
}

/** The placeholder item: an empty space. */
object SearchPlaceholder {
    @JvmField val content: Function4<Any?, Any?, Any?, Any?, Any?> = { _, _, _, _ -> Spacer(Modifier) }
}
