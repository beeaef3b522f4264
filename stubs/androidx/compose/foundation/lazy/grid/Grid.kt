// Stands in for androidx.compose.foundation.lazy.grid: a lazy grid composes every item, in a
// vertical LinearLayout (nothing is laid out in columns here).
@file:Suppress("unused", "FunctionName")

package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.EagerListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode

interface GridCells {
    open class Fixed(val count: Int) : GridCells
}

typealias LazyGridItemScope = LazyItemScope

/** The grid's content scope: each item is composed in turn. */
class LazyGridScope {
    internal val list = EagerListScope()

    fun item(key: Any? = null, content: @Composable LazyGridItemScope.() -> Unit) = list.item(key, null, content)

    fun items(count: Int, key: ((index: Int) -> Any)? = null, itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit) =
        list.items(count, key, { null }, itemContent)
}

inline fun <T> LazyGridScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyGridItemScope.(item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null) { itemContent(items[it]) }

@Composable
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyGridScope.() -> Unit,
) = emitNode(LayoutNode.Kind.COLUMN, modifier) { LazyGridScope().apply(content).list.composeAll() }
