// Stands in for the app's search list pieces under their names in C7: a list item model (n_2)
// and the content type of a list's items (j_2).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package C7

/** A search list item. */
interface n_2

/** The content type of the item at an index: the selector applied to that item. */
class j_2(private val selector: Function1<*, *>, private val items: List<*>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = (selector as Function1<Any?, Any?>).invoke(items[index as Int])
}
