// Stands in for the lazy layout's composables in their compiled form under the name c_2.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer

object c_2 {
    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy): a box; nothing is measured here. */
    @JvmStatic fun a(itemProvider: Any?, modifier: androidx.compose.ui.Modifier?, prefetchState: Any?, measurePolicy: Any?, composer: Any?, changed: Int, default: Int) =
        androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier)

    /** SkippableItem(itemProvider, saveableStateHolder, index, key): the provider's item. */
    @JvmStatic fun d(itemProvider: C.J_2?, saveableStateHolder: Any?, index: Int, key: Any?, composer: Any?, changed: Int) {
        itemProvider?.e(index, key, composer as Composer, 0)
    }

    /** LazyLayoutPinnableItem(key, index, pinnedItemList, content): the content, composed. */
    @JvmStatic fun b(key: Any?, index: Int, pinnedItems: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}

/** The element of Modifier.animateItem: kept, not animated. */
data class LazyLayoutAnimateItemElement(val fadeInSpec: Any?, val placementSpec: Any?, val fadeOutSpec: Any?) : androidx.compose.ui.Modifier.Element
