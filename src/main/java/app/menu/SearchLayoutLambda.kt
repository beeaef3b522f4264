package app.menu

import T.C_2
import T.K1_2
import T.g3_2
import T.h3_2
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * kind 0 adds accessibility actions for a sheet, and any other kind fills a lazy list. Each
 * field's type depends on kind.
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
                val sheet = owner as g3_2
                val dismissLabel = items as String?
                val expandLabel = searchState as String?
                val partialExpandLabel = onQuery as String?
                val onDismiss = sheetState as Function0<*>?
                val scope = expanded as kotlinx.coroutines.CoroutineScope?
                val dismissAction = K1_2(onDismiss, 0)
                val receiver = semantics as SemanticsConfiguration
                // The dismiss action is always added. At most one of the expand actions follows
                // it.
                receiver.set(SemanticsActions.Dismiss, AccessibilityAction(dismissLabel, dismissAction))
                // When the sheet is neither partially expanded nor has a partially expanded
                // anchor, only dismiss is offered.
                val currentValue = sheet.c.f.value as h3_2
                val partiallyExpanded = h3_2.PartiallyExpanded
                // Offers expanding from the partial state, or moving to it when the sheet supports it.
                if (currentValue == partiallyExpanded) {
                    receiver.set(SemanticsActions.Expand, AccessibilityAction(expandLabel, x.k_2(sheet, scope, sheet, 4)))
                } else if (sheet.c.d().a.containsKey(partiallyExpanded)) {
                    receiver.set(SemanticsActions.PartialExpand, AccessibilityAction(partialExpandLabel, C_2(2, sheet, scope)))
                }
            }
            else -> {
                val listScope = item as A.x_2
                val list = owner as List<*>
                val state = searchState as D7.q_2
                val callback = onQuery as Function1<*, *>?
                val itemState = sheetState as State<Any?>?
                val count = list.size
                // Both lists share state, callback and itemState. The last argument, 0 or 1, tells
                // the content which list it is rendering.
                val contentType = C7.j_2(D7.a_2.N, list, 5)
                val content = D7.r_2(list, state, callback, itemState, 0)
                val lazyScope = listScope as A.i_2
                lazyScope.g(count, null, contentType, ComposableLambdaImpl(-632812321, content, true))

                // Either a single placeholder item or the second list follows the first.
                if ((expanded as State<Any?>).value as Boolean) {
                    lazyScope.g(1, null, A.u_2.w, D7.z_2.c)
                } else {
                    val moreItems = items as List<*>
                    val moreCount = moreItems.size
                    val moreContentType = C7.j_2(D7.a_2.O, moreItems, 6)
                    val moreContent = D7.r_2(moreItems, state, callback, itemState, 1)
                    lazyScope.g(moreCount, null, moreContentType, ComposableLambdaImpl(-632812321, moreContent, true))
                }
            }
        }
    }
}
