// Stands in for androidx.compose.ui.semantics' Modifier.semantics (l_2), SemanticsPropertiesAndroid
// (s_2), SemanticsPropertyReceiver (w_2), SemanticsConfiguration (j_2), SemanticsActions (i_2) and
// AccessibilityAction (a_2) under their names in R0.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package R0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object l_2 {
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants) { (properties as Function1<Any?, Any?>).invoke(this) }
}

typealias s_2 = androidx.compose.ui.semantics.SemanticsPropertiesAndroid
typealias w_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
typealias j_2 = androidx.compose.ui.semantics.SemanticsConfiguration
typealias i_2 = androidx.compose.ui.semantics.SemanticsActions
typealias a_2 = androidx.compose.ui.semantics.AccessibilityAction<Function<Boolean>>
