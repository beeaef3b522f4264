// Stands in for a lazy-list item scope and the mapper that builds an item's content in it (items).

package items

interface ItemScope

fun interface ItemMapper {
    fun map(scope: ItemScope, item: values.Item): Any?
}
