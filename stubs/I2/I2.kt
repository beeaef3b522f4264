// Stands in for the function under I2.I_2 that the Compose lambdas call: o is the search menu's
// entry.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package I2

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl

object I_2 {
    /** The search menu's entry: its content, clicked through onClick while enabled. */
    @JvmStatic fun o(
        entry: K7.n_2?, item: C7.n_2?, enabled: Boolean, onClick: Function0<*>?, onEntryChange: Function1<*, *>?,
        onItemChange: Function1<*, *>?, content: Function2<*, *, *>?, onResult: Function1<*, *>?, modifier: Modifier?,
        composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        androidx.compose.foundation.layout.Box((modifier ?: Modifier).clickable(enabled) { onClick?.invoke() }) {
            (content as Function2<Any?, Any?, Any?>?)?.invoke(impl, 0)
        }
    }
}
