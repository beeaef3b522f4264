/*
 * Lays the content out by hand in a Row: an 18 dp icon box, then the text, padded 8 dp from the
 * icon when there is one. Both slots are invoked as raw two-argument functions, with the composer
 * and 0 for their flags.
 */
package support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.ComposerImpl

/** The app button's content, called with the composer and flags last: the leading icon, if any, then the text. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object ButtonContent {
    @JvmStatic
    fun buttonContent(text: Function2<*, *, *>, leadingIcon: Function2<*, *, *>?, composer: Any?, changed: Int, default: Int) {
        // The composer must be a ComposerImpl, or this cast throws ClassCastException.
        val impl = composer as ComposerImpl
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (leadingIcon != null) {
                Box(Modifier.size(18.dp)) { (leadingIcon as Function2<Any?, Any?, Any?>).invoke(impl, 0) }
            }
            Box(Modifier.padding(start = if (leadingIcon != null) 8.dp else 0.dp)) {
                (text as Function2<Any?, Any?, Any?>).invoke(impl, 0)
            }
        }
    }
}
