/*
 * Holds every argument of one ScreenScaffold.IxlaTraItems call, so the call can be replayed later
 * with only a fresh Composer. These are a modifier, a key, two slots, nine callbacks and three
 * flag values.
 */
package ixlatra

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.feature.scaffold.ScreenScaffold

/**
 * Re-invokes ScreenScaffold.IxlaTraItems with the captured arguments. Only changed gets its low
 * bit set; changed1 and defaults pass through unchanged, and changedFlags is ignored.
 */
internal class IxlaTraItemsWrapper(
    private val modifier: m0.r_2,
    private val key: String,
    private val headerSlot: LazyHeaderSlot,
    private val footerSlot: LazyFooterSlot,
    private val onItemClick: (String) -> Unit,
    private val onItemLongClick: (String) -> Unit,
    private val onPinned: () -> Unit,
    private val onExpand: (String, Boolean) -> Unit,
    private val onScroll: (String) -> Unit,
    private val onSelection: (String, Boolean) -> Unit,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val onEmpty: (String) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * The low bit is ORed into changed, so 4 becomes 5 while 5 stays 5.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Arguments go in field order. Several callbacks share a type, such as onRefresh and
        // onLoadMore, so swapping them here would still compile.
        ScreenScaffold.IxlaTraItems(
            modifier,
            key,
            headerSlot,
            footerSlot,
            onItemClick,
            onItemLongClick,
            onPinned,
            onExpand,
            onScroll,
            onSelection,
            onRefresh,
            onLoadMore,
            onEmpty,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}
