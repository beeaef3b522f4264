package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text

/** The search results section, called with the composer and flags last. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object SearchSections {
    /** [title] and each result as text; a click runs [onClick]. */
    @JvmStatic fun ResultsSection(title: String?, results: List<*>?, onClick: Any?, composer: Any?, changed: Int, default: Int) =
        Column(androidx.compose.ui.Modifier.clickable { (onClick as Function0<Any?>?)?.invoke() }) {
            Text(title ?: "")
            results?.forEach { Text(it.toString()) }
        }
}
