// Stands in for Compose functions under O3.a_2: Size.toRect (B) and LazyVerticalGrid (f).
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package O3

import androidx.compose.ui.Modifier

object a_2 {
    /** Size.toRect: the rect from the origin to a packed size. */
    @JvmStatic fun B(size: Long): s0.d_2 =
        androidx.compose.ui.geometry.Offset(size).let { s0.d_2(0f, 0f, it.x, it.y) }

    /** LazyVerticalGrid(modifier, state, columns, ...): shown as an empty column. */
    @JvmStatic fun f(
        modifier: Any?, state: Any?, columns: Any?, contentPadding: Any?, reverseLayout: Boolean, vertical: Boolean, flingBehavior: Any?,
        userScrollEnabled: Boolean, verticalArrangement: Any?, horizontalArrangement: Any?, content: Function1<*, *>, composer: Any?,
        changed: Int, changed1: Int, default: Int,
    ) = Grid.show(modifier)
}

/** LazyVerticalGrid shown as an empty column (its item scope is not stood in for). */
object Grid {
    @JvmStatic fun show(modifier: Any?) =
        androidx.compose.ui.node.emitNode(androidx.compose.ui.node.LayoutNode.Kind.COLUMN, modifier as? Modifier ?: Modifier)
}
