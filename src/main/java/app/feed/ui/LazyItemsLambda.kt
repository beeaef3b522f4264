/*
 * Fills a lazy list with one clickable Text per element of items, labelled by its toString(); a
 * click hands that element back to itemContent.
 */
package app.feed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/**
 * Content of a lazy column: one entry per element of [items].
 */
class LazyItemsLambda(
    private val items: List<Any>,
    private val itemContent: (Any) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key argument is passed, so rows are keyed by their position in items.
        scope.items(items) { item ->
            Text(
                text = item.toString(),
                modifier = Modifier.clickable { itemContent(item) },
            )
        }
    }
}
