/*
 * Folds elements into one string, putting a comma between entries.
 */
package app.context

import androidx.compose.ui.Modifier.Element

internal object CommaJoiner : (String, Element) -> String {
    override fun invoke(acc: String, element: Element) : String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
