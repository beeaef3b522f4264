// Stands in for the lazy grid's span internals under their shortened names in package B.
// Stands in for the lazy grid's item scope (o_2) under its name in B; n_2 is the app's magnifier
// centre lambda.
// Stands in for the lazy grid's scroll position (its nearest item range) under package B.
@file:Suppress("ClassName")

package B

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A span: [a] its width in cells. */
class GridItemSpan(@JvmField val a: Long)

/** A line: [a] the index of its first item, [b] the spans of its items. */
class LineConfiguration(@JvmField val a: Int, @JvmField val b: List<GridItemSpan>)

/** The span provider: the items of each line. */
open class L_2(private val spans: List<Int> = emptyList(), private val slotsPerLine: Int = 1) {
    fun b(lineIndex: Int): LineConfiguration {
        val first = lineIndex * slotsPerLine
        return LineConfiguration(first, spans.drop(first).take(slotsPerLine).map { GridItemSpan(it.toLong()) })
    }
}

/** The line provider: the constraints of a span starting at a slot. */
open class t_2(private val slotWidth: Int = 0) {
    fun a(startSlot: Int, span: Int): Long = androidx.compose.ui.unit.Constraints(slotWidth * span, slotWidth * span, 0, Int.MAX_VALUE).value
}

/** LazyGridState: [o] the pinned items. */
open class Q {
    @JvmField val o: MutableList<Any?> = ArrayList()
    @JvmField val b = GridScrollPosition()
}

/** GridCells. */
open class e_2(@JvmField val count: Int = 1)

/** The grid's interval content: [f] an item's key, [e] the item count, [c] an item's content type. */
open class j_2(private val count: Int = 0) {
    fun f(index: Int): Any = index
    fun e(): Int = count
    fun c(index: Int): Any? = null
}

/** An item's content: the grid's items are laid out by the grid's own content here. */
class l_2(private val provider: Any?, private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** LazyGridItemScope. */
interface o_2

/** The magnifier's center (kind 6). */
typealias n_2 = app.layout.DispatchLambda

/** LazyGridScrollPosition: [e] the range of items near the first visible one. */
class GridScrollPosition {
    @JvmField val e: MutableState<Any?> = mutableStateOf(IntRange.EMPTY)
}
