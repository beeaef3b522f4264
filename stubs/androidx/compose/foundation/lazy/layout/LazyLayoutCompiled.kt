// Stands in for the lazy layout's composables LazyLayout, SkippableItem and LazyLayoutPinnableItem
// under the holder name c_2 their callers use, and the element of Modifier.animateItem.
@file:Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer

/** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy): a box; nothing is measured here. */
fun LazyLayout(itemProvider: Any?, modifier: androidx.compose.ui.Modifier?, prefetchState: Any?, measurePolicy: Any?, composer: Any?, changed: Int, default: Int) =
    androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier)

/** SkippableItem(itemProvider, saveableStateHolder, index, key): the provider's item. */
fun SkippableItem(itemProvider: LazyLayoutItemProvider?, saveableStateHolder: Any?, index: Int, key: Any?, composer: Any?, changed: Int) {
    itemProvider?.Item(index, key, composer as Composer, 0)
}

/** LazyLayoutPinnableItem(key, index, pinnedItemList, content): the content, composed. */
fun LazyLayoutPinnableItem(key: Any?, index: Int, pinnedItemList: Any?, content: Any?, composer: Any?, changed: Int) {
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

object c_2 {
    @JvmStatic fun a(itemProvider: Any?, modifier: androidx.compose.ui.Modifier?, prefetchState: Any?, measurePolicy: Any?, composer: Any?, changed: Int, default: Int) =
        LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed, default)

    @JvmStatic fun d(itemProvider: LazyLayoutItemProvider?, saveableStateHolder: Any?, index: Int, key: Any?, composer: Any?, changed: Int) =
        SkippableItem(itemProvider, saveableStateHolder, index, key, composer, changed)

    @JvmStatic fun b(key: Any?, index: Int, pinnedItems: Any?, content: Any?, composer: Any?, changed: Int) =
        LazyLayoutPinnableItem(key, index, pinnedItems, content, composer, changed)
}

/** The element of Modifier.animateItem: kept, not animated. */
data class LazyLayoutAnimateItemElement(val fadeInSpec: Any?, val placementSpec: Any?, val fadeOutSpec: Any?) : androidx.compose.ui.Modifier.Element
