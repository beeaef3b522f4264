// Stands in for foundation.layout's Box and arrangements under their shortened names in z.
// Stands in for foundation.layout's consumeWindowInsets element under its name z.s0_2.
@file:Suppress("ClassName", "unused")

package z

import androidx.compose.foundation.layout.Arrangement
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

/** Arrangements: [a] Start, [c] Top, [e] Center. */
object o_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}

/** The modifier that marks the insets as consumed for its content. */
data class s0_2(val insets: Any?) : androidx.compose.ui.Modifier.Element
