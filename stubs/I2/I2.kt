// Stands in for the functions R8 merged under I2.I_2 that the compiled Compose lambdas call:
// c is AnimatedVisibility in compiled form.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package I2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl

object I_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    @JvmStatic fun c(
        visible: Boolean, modifier: Any?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<*, *, *, *>, composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        AnimatedVisibility(visible, modifier as? Modifier ?: Modifier, enter ?: fadeIn(), exit ?: fadeOut(), label ?: "AnimatedVisibility") {
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, impl, 0)
        }
    }
}
