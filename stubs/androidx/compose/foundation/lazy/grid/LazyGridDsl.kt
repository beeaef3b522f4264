// Stands in for androidx.compose.foundation.lazy.grid: a lazy grid composes every item, in a
// vertical LinearLayout (nothing is laid out in columns here); its state, interval content, span
// layout and line provider give what the item provider reads.
@file:Suppress("unused", "FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.EagerListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode

interface GridCells {
    class Fixed(val count: Int) : GridCells
}

/** The state of a lazy grid: its pinned items and its scroll position. */
open class LazyGridState {
    @JvmField val pinnedItems = LazyLayoutPinnedItemList()
    @JvmField val scrollPosition = LazyGridScrollPosition()
}

/** The scroll position of a lazy grid: [nearestRangeState] holds the range of items near the first visible one. */
class LazyGridScrollPosition {
    @JvmField val nearestRangeState: MutableState<Any?> = mutableStateOf(IntRange.EMPTY)
}

/** The grid's interval content: an item's key, the item count and an item's content type. */
open class LazyGridIntervalContent(count: Int = 0) : LazyLayoutIntervalContent<Any?>(count)

/** The span of an item: [packedValue] its width in cells. */
class GridItemSpan(@JvmField val packedValue: Long)

/** Gives the items of each line with their spans. */
open class LazyGridSpanLayoutProvider(private val spans: List<Int> = emptyList(), private val slotsPerLine: Int = 1) {
    /** A line: the index of its first item and the spans of its items. */
    class LineConfiguration(@JvmField val firstItemIndex: Int, @JvmField val spans: List<GridItemSpan>)

    fun getLineConfiguration(lineIndex: Int): LineConfiguration {
        val first = lineIndex * slotsPerLine
        return LineConfiguration(first, spans.drop(first).take(slotsPerLine).map { GridItemSpan(it.toLong()) })
    }
}

/** Measures the lines of a lazy grid: the constraints of a span starting at a slot. */
open class LazyGridMeasuredLineProvider(private val slotWidth: Int = 0) {
    fun childConstraints(startSlot: Int, span: Int): Long = androidx.compose.ui.unit.Constraints(slotWidth * span, slotWidth * span, 0, Int.MAX_VALUE).value
}

/** An item's content in the item provider: the grid's items are laid out by the grid's own content here. */
class LazyGridItemContent(private val provider: Any?, private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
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

/** LazyVerticalGrid with the composer and flags as Java callers pass them. */
fun LazyVerticalGrid(
    changed: Int, defaults: Int, state: Any?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
    contentPadding: PaddingValues, columns: GridCells, flingBehavior: Any?, composer: Any?, modifier: Modifier,
    content: (LazyGridScope) -> Unit, reverseLayout: Boolean, userScrollEnabled: Boolean,
) = LazyVerticalGrid(columns, modifier, contentPadding, verticalArrangement, horizontalArrangement, content)
