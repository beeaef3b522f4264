/*
 * Supplies lazy-grid items from interval content: item count, content types and item bodies come
 * from intervalContent, while key and index lookups use the key map built for the nearest range.
 * Item composes one index inside a restart group, with the item content wrapped alongside the grid
 * state's pinned items. It then registers a restart block so that a single item can be recomposed
 * with the same arguments.
 */
package app.layout

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutItemRestartLambda
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class LazyGridItemProviderImpl(
    val state: LazyGridState,
    val intervalContent: LazyGridIntervalContent,
    keyIndexMap: NearestRangeKeyIndexMap
) : LazyLayoutItemProvider {
    val keyIndexMap: LazyLayoutKeyIndexMap = keyIndexMap

    /**
     * A key found in the key map wins; otherwise the key comes from intervalContent.
     */
    override fun getKey(index: Int): Any {
        return keyIndexMap.getKey(index) ?: intervalContent.getKey(index)
    }

    /**
     * Only the key map is consulted; intervalContent is not searched for the key.
     */
    override fun getIndex(key: Any): Int {
        return keyIndexMap.getIndex(key)
    }

    override val itemCount: Int
        get() {
            return intervalContent.itemCount
        }

    override fun getContentType(index: Int): Any? {
        return intervalContent.getContentType(index)
    }

    override fun Item(index: Int, key: Any?, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // Each argument gets a two-bit field in dirty: index uses 4 for changed and 2 for same,
        // key uses 32 and 16, and this uses 256 and 128. A field already set in changed is kept as
        // given.
        composerImpl.startRestartGroup(1493551140)
        // Collect which arguments changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(index)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(key)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(this)) 256 else 128)
        }
        // 0x93 is 147 and 146 is 147 without bit 0, so the body is skipped only when all three
        // fields hold their 'same' bit, bit 0 is clear and skipping is true.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item (LazyGridItemProvider.kt:74)"
                )
            }
            // Flags are rearranged for the callee. The key's bits move down, so 32 becomes 4, and
            // the index's bits move up, so 4 becomes 32, with 0xc00 always added.
            androidx.compose.foundation.lazy.layout.c_2.b(
                key, index, state.pinnedItems, rememberComposableLambda(726189336, LazyGridItemContent(this, index), composerImpl), composerImpl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart block calls Item again with the same index, key and original changed
            // value, so this item can be recomposed without its parent.
            scope.block = LazyLayoutItemRestartLambda(this, index, key, changed, 1)
        }
    }

    /**
     * Equality and hashCode depend only on intervalContent; state and keyIndexMap are ignored, so two
     * instances differing only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyGridItemProviderImpl) return false
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }
}
