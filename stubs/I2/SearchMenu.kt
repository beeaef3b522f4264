// Stands in for the app's search menu entry (I2.SearchMenuKt.SearchMenuEntry) as the
// Compose lambdas call it.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package I2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import C7.SearchListItem
import K7.SearchEntry

object SearchMenuKt {
    /** The search menu's entry: its content, clicked through onClick while enabled. */
    @JvmStatic fun SearchMenuEntry(
        entry: SearchEntry?, item: SearchListItem?, enabled: Boolean, onClick: Function0<*>?, onEntryChange: Function1<*, *>?,
        onItemChange: Function1<*, *>?, content: Function2<*, *, *>?, onResult: Function1<*, *>?, modifier: Modifier?,
        composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        Box((modifier ?: Modifier).clickable(enabled) { onClick?.invoke() }) {
            (content as Function2<Any?, Any?, Any?>?)?.invoke(impl, 0)
        }
    }
}
