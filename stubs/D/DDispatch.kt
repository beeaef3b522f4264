// Stands in for the lazy list's state, interval content and item provider under their names in D.
@file:Suppress("ClassName")

package D

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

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
