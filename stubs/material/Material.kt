// Stands in for an AnimatedVisibility over a state, under the name material.TransitionsKt.AnimatedPane.
@file:Suppress("UNUSED_PARAMETER")

package material

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.State
import app.ui.compose.runContent

object TransitionsKt {
    /** AnimatedVisibility over a state: shown while the state holds true. */
    @JvmStatic fun AnimatedPane(enter: EnterTransition?, state: State<Any?>?, exit: ExitTransition?, modifier: androidx.compose.ui.Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
        AnimatedVisibility(state?.value == true, modifier ?: androidx.compose.ui.Modifier, enter ?: fadeIn(), exit ?: fadeOut()) {
            runContent(content, this, composer)
        }
}
