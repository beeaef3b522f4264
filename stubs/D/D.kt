// Stands in for the lazy staggered grid's scope under its names in D: the scope (v_2) with item in
// its compiled default-mask form (b), and the full-line span (I_2.a).
// Stands in for the lazy staggered grid's item scope under its names in D (the interface and
// its implementation).
// Stands in for the lazy list's state, interval content and item provider under their names in D.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package D

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf

interface v_2 : LazyStaggeredGridScope {
    companion object {
        /** item(key, contentType, span, content); the mask only marks the defaults taken. */
        @JvmStatic fun b(scope: v_2, key: Any?, contentType: Any?, span: Any?, content: Any, mask: Int) =
            scope.item(key, contentType, span) { (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0) }

        /** [scope] under this name. */
        @JvmStatic fun of(scope: LazyStaggeredGridScope): v_2 = object : v_2, LazyStaggeredGridScope by scope {}
    }
}

/** StaggeredGridItemSpan: [a] the full line (every item takes the full line here). */
object I_2 {
    @JvmField val a: Any = "FullLine"
}

typealias g_2 = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
typealias h_2 = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

/** LazyListIntervalContent: [f] an item's key, its index where the item gives none. */
open class d_2 {
    fun f(index: Int): Any = index
}

/** LazyListScrollPosition: [h] the range of items near the first visible one. */
class ListScrollPosition {
    @JvmField val h: MutableState<Any?> = mutableStateOf(IntRange.EMPTY)
}

/** The list's item provider factory: [a] the scroll position it follows. */
class F_2(@JvmField val a: ListScrollPosition = ListScrollPosition())

/** LazyListItemProviderImpl. */
class f_2(@JvmField val provider: F_2, @JvmField val intervalContent: d_2, @JvmField val keyIndexMap: C.k0_2)
