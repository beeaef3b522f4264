package app.lens

import java.util.UUID

// Key selector returning a search result's id
class SearchResultIdSelector : (SearchResultItem) -> UUID {
    /**
     * One shared selector, so lists get the same key function on every recomposition.
     */
    companion object {
        val SELECTOR_ID = SearchResultIdSelector()
    }

    /**
     * Keys are the item's UUID, not its position in the list.
     */
    override fun invoke(item: SearchResultItem): UUID {
        return item.id
    }
}
