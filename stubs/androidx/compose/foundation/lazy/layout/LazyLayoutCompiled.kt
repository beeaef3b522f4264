// Stands in for the lazy layout's composables in their compiled form under the name c_2.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy.layout

object c_2 {
    /** LazyLayoutPinnableItem(key, index, pinnedItemList, content): the content, composed. */
    @JvmStatic fun b(key: Any?, index: Int, pinnedItems: Any?, content: Function2<*, *, *>, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}

/** The element of Modifier.animateItem: kept, not animated. */
data class LazyLayoutAnimateItemElement(val fadeInSpec: Any?, val placementSpec: Any?, val fadeOutSpec: Any?) : app.context.ContextElement
