// Stands in for androidx.compose.foundation.lazy.staggeredgrid: every item is composed, in a
// vertical LinearLayout.
@file:Suppress("unused", "FunctionName")

package androidx.compose.foundation.lazy.staggeredgrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

interface LazyStaggeredGridItemScope {
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = this
}

interface LazyStaggeredGridScope {
    fun item(key: Any? = null, contentType: Any? = null, span: Any? = null, content: @Composable LazyStaggeredGridItemScope.() -> Unit)
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        span: Any? = null,
        itemContent: @Composable LazyStaggeredGridItemScope.(index: Int) -> Unit,
    )
}

inline fun <T> LazyStaggeredGridScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyStaggeredGridItemScope.(item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null) { itemContent(items[it]) }

class StaggeredGridCells private constructor(val count: Int, val minSize: Dp?) {
    companion object {
        fun Fixed(count: Int) = StaggeredGridCells(count, null)
        fun Adaptive(minSize: Dp) = StaggeredGridCells(0, minSize)
    }
}

class LazyStaggeredGridState

/** The span of an item: [FullLine] takes the full line (every item does here). */
class StaggeredGridItemSpan private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        val FullLine = StaggeredGridItemSpan("FullLine")
        val SingleLane = StaggeredGridItemSpan("SingleLane")
    }
}

private class EagerStaggeredScope : LazyStaggeredGridScope, LazyStaggeredGridItemScope {
    val contents = ArrayList<() -> Unit>()
    /**
     * The key, contentType and span are dropped here, so items are not keyed across recompositions
     * as in Compose.
     */
    override fun item(key: Any?, contentType: Any?, span: Any?, content: @Composable LazyStaggeredGridItemScope.() -> Unit) {
        contents.add { content() }
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, span: Any?, itemContent: @Composable LazyStaggeredGridItemScope.(Int) -> Unit) {
        for (index in 0 until count) contents.add { itemContent(index) }
    }
}

/**
 * Unlike Compose, which composes only visible items across lanes, this stub composes every item at
 * once in one column and ignores columns, state, spacing and spans.
 */
@Composable
fun LazyVerticalStaggeredGrid(
    columns: StaggeredGridCells,
    modifier: Modifier = Modifier,
    state: LazyStaggeredGridState? = null,
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    verticalItemSpacing: Dp = Dp(0f),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyStaggeredGridScope.() -> Unit,
) = emitNode(LayoutNode.Kind.COLUMN, modifier) {
    val composer = currentComposer as ComposerImpl
    EagerStaggeredScope().apply(content).contents.forEachIndexed { index, item ->
        composer.startGroup(index)
        item()
        composer.endGroup()
    }
}
