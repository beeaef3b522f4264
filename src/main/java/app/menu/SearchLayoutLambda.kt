/*
 * One class serves two single-argument callbacks selected by kind, and each kind reuses the
 * constructor fields for unrelated values. Kind 0 is a semantics block for a sheet. It always adds
 * a dismiss action and then at most one of expand or partial-expand, depending on the sheet's
 * current anchored value and anchors. Any other kind fills a lazy list. It adds one item per entry
 * of owner, then either a single placeholder or one item per entry of items, depending on the
 * Boolean in the expanded state.
 */
package app.menu

import androidx.compose.material3.SheetDismissAction
import androidx.compose.material3.SheetExpandAction
import androidx.compose.material3.SheetPartialExpandAction
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.NullContentType
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * In kind 0, items, searchState and onQuery hold the dismiss, expand and partial-expand labels,
 * sheetState holds the dismiss callback and expanded holds the coroutine scope.
 */
class SearchLayoutLambda(
    val owner: Any?,
    val items: java.io.Serializable?,
    val searchState: Any?,
    val onQuery: Any?,
    val sheetState: Any?,
    val expanded: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val semantics = item as SemanticsPropertyReceiver
                val sheet = owner as SheetState
                val dismissLabel = items as String?
                val expandLabel = searchState as String?
                val partialExpandLabel = onQuery as String?
                val onDismiss = sheetState as Function0<*>?
                val scope = expanded as kotlinx.coroutines.CoroutineScope?
                val dismissAction = SheetDismissAction(onDismiss, 0)
                // Requires the receiver to be a SemanticsConfiguration, otherwise the cast throws.
                val receiver = semantics as SemanticsConfiguration
                // Dismiss is added whatever state the sheet is in.
                receiver.set(SemanticsActions.Dismiss, AccessibilityAction(dismissLabel, dismissAction))
                val currentValue = sheet.anchoredDraggableState.currentValue
                val partiallyExpanded = SheetValue.PartiallyExpanded
                // Offers expanding from the partial state, or moving to it when the sheet supports it.
                if (currentValue == partiallyExpanded) {
                    receiver.set(SemanticsActions.Expand, AccessibilityAction(expandLabel, SheetExpandAction(sheet, scope, sheet, 4)))
                } else if (sheet.anchoredDraggableState.anchors.hasAnchorFor(partiallyExpanded)) {
                    // Only one of the two actions is ever set: a sheet already partially expanded
                    // takes the branch above instead.
                    receiver.set(SemanticsActions.PartialExpand, AccessibilityAction(partialExpandLabel, SheetPartialExpandAction(2, sheet, scope)))
                }
            }
            else -> {
                // Here owner is the first list, searchState the shared list state, onQuery the
                // item callback and sheetState a nullable state passed to every item.
                val listScope = item as LazyListScope
                val list = owner as List<*>
                val state = searchState as D7.SearchListState
                val callback = onQuery as Function1<*, *>?
                val itemState = sheetState as State<Any?>?
                val count = list.size
                // The two lists use different content-type tags, so the lazy list keeps their
                // items apart when reusing layouts.
                val contentType = C7.ItemContentType(D7.SearchContentTypes.items, list, 5)
                // Besides the list, only the last argument differs between the two content
                // builders: 0 here and 1 below.
                val content = D7.SearchItemContent(list, state, callback, itemState, 0)
                val lazyScope = listScope as LazyListIntervalContent
                // Null keys leave the items keyed by position.
                lazyScope.items(count, null, contentType, ComposableLambdaImpl(-632812321, content, true))

                // Either a single placeholder item or the second list follows the first.
                if ((expanded as State<Any?>).value as Boolean) {
                    // When expanded holds true, one placeholder item is added and the second list
                    // is left out entirely. A non-Boolean value makes the cast above throw.
                    lazyScope.items(1, null, NullContentType, D7.SearchPlaceholder.content)
                } else {
                    // The field is declared Serializable, but this branch requires it to be a
                    // List.
                    val moreItems = items as List<*>
                    val moreCount = moreItems.size
                    val moreContentType = C7.ItemContentType(D7.SearchContentTypes.moreItems, moreItems, 6)
                    val moreContent = D7.SearchItemContent(moreItems, state, callback, itemState, 1)
                    lazyScope.items(moreCount, null, moreContentType, ComposableLambdaImpl(-632812321, moreContent, true))
                }
            }
        }
    }
}
