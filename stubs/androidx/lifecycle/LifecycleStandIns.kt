// Stands in for a content item under its name androidx.lifecycle.d0_2.b.

package androidx.lifecycle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text

object d0_2 {
    /** A content item: its title and subtitle; a click hands [source] to [onClick]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun b(source: content.ContentSource?, title: String?, modifier: androidx.compose.ui.Modifier?, subtitle: String?, onClick: Any?, composer: Any?, changed: Int, default: Int) =
        Column((modifier ?: androidx.compose.ui.Modifier).clickable { (onClick as Function1<Any?, Any?>?)?.invoke(source) }) {
            Text(title ?: "")
            Text(subtitle ?: "")
        }
}
