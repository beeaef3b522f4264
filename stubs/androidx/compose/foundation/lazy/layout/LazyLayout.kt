// Stands in for androidx.compose.foundation.lazy.layout's item provider, item content factory,
// measure scope, interval content, key-index maps, pinned items, prefetch state and saveable state
// holder: keys and counts as the item providers give them; nothing is measured or prefetched here.
@file:Suppress("unused")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.SubcomposeMeasureScope

/** Gives a lazy layout its items: their keys, indexes, count and content types, and composes each. */
interface LazyLayoutItemProvider {
    val itemCount: Int
    fun getKey(index: Int): Any
    fun getIndex(key: Any): Int
    fun getContentType(index: Int): Any?
    fun Item(index: Int, key: Any?, composer: Composer, changed: Int)
}

/** Makes the content of each item for the layout's subcomposition. */
class LazyLayoutItemContentFactory

/** The measure scope of a lazy layout: the item content factory and the subcompose scope it measures in. */
class LazyLayoutMeasureScopeImpl(
    @JvmField val itemContentFactory: LazyLayoutItemContentFactory,
    @JvmField val subcomposeMeasureScope: SubcomposeMeasureScope,
)

/** Holds the saveable state holder in use ([wrappedHolder]) for the items of a lazy layout. */
class LazySaveableStateHolder {
    @JvmField val wrappedHolder: MutableState<Any?> = mutableStateOf(null)
}

/** The intervals of a lazy layout's content: an item's key (its index where the item gives none),
 * the item count and an item's content type. */
open class LazyLayoutIntervalContent<Interval>(private val count: Int = 0) {
    fun getKey(index: Int): Any = index
    val itemCount: Int get() = count
    fun getContentType(index: Int): Any? = null
}

/** Maps item keys to indexes and back. */
interface LazyLayoutKeyIndexMap {
    fun getKey(index: Int): Any?
    fun getIndex(key: Any): Int
}

/** The keys of the items up to the end of the nearest range, as the interval content gives them. */
class NearestRangeKeyIndexMap(nearestRange: IntRange, intervalContent: LazyLayoutIntervalContent<*>) : LazyLayoutKeyIndexMap {
    private val keys: List<Any> = List(nearestRange.last + 1) { intervalContent.getKey(it) }

    override fun getKey(index: Int): Any? = keys.getOrNull(index)
    override fun getIndex(key: Any): Int = keys.indexOf(key)
}

/** The items kept composed while pinned. */
class LazyLayoutPinnedItemList

/** Prefetches items ahead of scrolling: nothing is prefetched here. */
class LazyLayoutPrefetchState

/** Composes the provider's item again, with the same index, key and changed flags. */
class LazyLayoutItemRestartLambda(
    private val provider: LazyLayoutItemProvider,
    private val index: Int,
    private val key: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        provider.Item(index, key, composer as Composer, changed or 1)
        return Unit
    }
}
