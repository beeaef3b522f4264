// Stands in for Modifier.semantics as Java code calls it, under the name semantics.SemanticsModifierKt.
@file:Suppress("UNCHECKED_CAST")

package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object SemanticsModifierKt {
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants) { (properties as Function1<Any?, Any?>).invoke(this) }
}
