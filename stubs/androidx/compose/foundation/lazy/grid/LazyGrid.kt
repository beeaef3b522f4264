// Stands in for androidx.compose.foundation.lazy.grid's LazyGrid (the grid that LazyVerticalGrid
// and LazyHorizontalGrid lay out), as called with its composer: shown as an empty column, its item
// scope is not stood in for.
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode

/** LazyGrid(modifier, state, slots, contentPadding, reverseLayout, isVertical, flingBehavior, ...). */
fun LazyGrid(
    modifier: Any?, state: Any?, slots: Any?, contentPadding: Any?, reverseLayout: Boolean, isVertical: Boolean, flingBehavior: Any?,
    userScrollEnabled: Boolean, verticalArrangement: Any?, horizontalArrangement: Any?, content: Function1<*, *>, composer: Any?,
    changed: Int, changed1: Int, default: Int,
) = emitNode(LayoutNode.Kind.COLUMN, modifier as? Modifier ?: Modifier)
