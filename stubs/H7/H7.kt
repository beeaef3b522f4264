// Stands in for Compose functions under the name H7.a_2: Composer.materialize and Modifier.composed.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package H7

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.ComposerImpl

object a_2 {
    /** Composer.materialize(modifier). */
    @JvmStatic fun materialize(composer: Any?, modifier: Modifier): Modifier = appui.AppComposables.materialize(composer, modifier)

    @JvmStatic fun composed(modifier: Modifier, inspectorInfo: Any?, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(inspectorInfo) { (factory as Function3<Any?, Any?, Any?, Any?>).invoke(this, ComposerImpl.current, 0) as Modifier }
}
