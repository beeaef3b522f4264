// Stands in for the functions R8 merged under H7.a_2: Modifier materialization (V) and
// Modifier.composed (O).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package H7

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.ComposerImpl

object a_2 {
    /** materialize(modifier). */
    @JvmStatic fun V(composer: Any?, modifier: Modifier): Modifier = appui.AppComposables.materialize(composer, modifier)

    /** Modifier.composed(inspectorInfo, factory). */
    @JvmStatic fun O(modifier: Modifier, inspectorInfo: Any?, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(inspectorInfo) { (factory as Function3<Any?, Any?, Any?, Any?>).invoke(this, ComposerImpl.current, 0) as Modifier }
}
