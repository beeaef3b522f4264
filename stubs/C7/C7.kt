// Stands in for the app's search list pieces in C7: a list item model (SearchListItem) and the
// content type of a list's items (ItemContentType).
@file:Suppress("UNCHECKED_CAST")

package C7

/** A search list item. */
interface SearchListItem

/** The content type of the item at an index: the selector applied to that item. */
class ItemContentType(private val selector: Function1<*, *>, private val items: List<*>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = (selector as Function1<Any?, Any?>).invoke(items[index as Int])
}
