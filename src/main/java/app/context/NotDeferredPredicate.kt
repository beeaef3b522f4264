package app.context

import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier.Element

/**
 * With all, a modifier passes only when none of its elements is a ComposedModifier.
 */
internal object NotDeferredPredicate : (Element) -> Boolean {
    override fun invoke(element: Element): Boolean = element !is ComposedModifier
}
