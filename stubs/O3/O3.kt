// Stands in for Compose functions merged under O3.a_2 (IconButton, rememberSaveableStateHolder).
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package O3

import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import runtime.ComposerImpl

object a_2 {
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic fun d(
        onClick: Function0<*>, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        IconButton({ onClick() }, modifier as? Modifier ?: Modifier, enabled || default and 4 != 0) {
            (content as Function2<Any?, Any?, Any?>).invoke(impl, 0)
        }
    }

    /** rememberSaveableStateHolder. */
    @JvmStatic fun A(composer: Any?): i0.j_2 = remember { i0.j_2() }
}
