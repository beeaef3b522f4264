// Stands in for androidx.compose.foundation.lazy: lazy lists and grids compose every item, in a
// vertical (or horizontal) LinearLayout; the list's state, interval content and item provider give
// what the item provider's callers read.
@file:Suppress("unused", "FunctionName", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

interface LazyItemScope {
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = inert("fillParentMaxWidth")
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = this
}

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
    )
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) = items(items.size) { itemContent(it, items[it]) }

/** Composes every item at once, each in its own group. */
class EagerListScope : LazyListScope, LazyItemScope {
    val contents = ArrayList<() -> Unit>()
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        contents.add { content() }
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        for (index in 0 until count) contents.add { itemContent(index) }
    }

    fun composeAll() {
        val composer = currentComposer as ComposerImpl
        contents.forEachIndexed { index, content ->
            composer.startGroup(index)
            content()
            composer.endGroup()
        }
    }
}

/** The content type of an item that names none. */
@JvmField val NullContentType: Function1<Any?, Any?> = { null }

/** The list's items as its content adds them: an item's key (its index where the item gives none). */
abstract class LazyListIntervalContent : LazyLayoutIntervalContent<Any?>(), LazyListScope {
    /** items(count, key, contentType, itemContent), the item content taking (scope, index, composer, changed). */
    fun items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) =
        items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?) { index ->
            (itemContent as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, index, currentComposer, 0)
        }
}

/** The scroll position of a lazy list: [nearestRangeState] holds the range of items near the first visible one. */
class LazyListScrollPosition {
    @JvmField val nearestRangeState: MutableState<Any?> = mutableStateOf(IntRange.EMPTY)
}

/** The item provider of a lazy list: its state, interval content and key-index map. */
class LazyListItemProviderImpl(
    @JvmField val state: LazyListState,
    @JvmField val intervalContent: LazyListIntervalContent,
    @JvmField val keyIndexMap: NearestRangeKeyIndexMap,
)

class LazyListState(var firstVisibleItemIndex: Int = 0, var firstVisibleItemScrollOffset: Int = 0) {
    @JvmField val scrollPosition = LazyListScrollPosition()

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = emitNode(LayoutNode.Kind.COLUMN, modifier) { EagerListScope().apply(content).composeAll() }

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = emitNode(LayoutNode.Kind.ROW, modifier) { EagerListScope().apply(content).composeAll() }
