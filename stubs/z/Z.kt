// Stands in for foundation.layout's Box and PaddingValues under their shortened names in z.
// Stands in for foundation.layout's PaddingValuesConsumingModifier (the element of
// consumeWindowInsets(paddingValues)) under its name z.s0_2.
@file:Suppress("ClassName", "unused")

package z

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

typealias r0_2 = androidx.compose.foundation.layout.PaddingValues

object t_2 {
    /** Box(modifier) with no content. */
    @JvmStatic fun a(modifier: Modifier, composer: Any?, changed: Int) = Box(modifier)

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun f(alignment: Any?, propagateMinConstraints: Boolean, composer: Any?, changed: Int): Any = BoxMeasurePolicy

    private object BoxMeasurePolicy
}

/** The modifier that marks the insets as consumed for its content. */
data class s0_2(val insets: Any?) : app.context.ContextElement
