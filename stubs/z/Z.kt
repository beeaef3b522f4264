// Stands in for foundation.layout's Box and rememberBoxMeasurePolicy under the holder name t_2
// their callers use.
@file:Suppress("ClassName", "unused")

package z

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.ui.Modifier

object t_2 {
    /** Box(modifier) with no content. */
    @JvmStatic fun a(modifier: Modifier, composer: Any?, changed: Int) = Box(modifier, composer, changed)

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun f(alignment: Any?, propagateMinConstraints: Boolean, composer: Any?, changed: Int): Any =
        rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed)
}
