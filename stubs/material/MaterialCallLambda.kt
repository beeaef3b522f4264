// Stands in for Material 3's theme, basic dialog, top bar colors and AnimatedVisibility in their
// compiled forms, under their names in material.
@file:Suppress("UNUSED_PARAMETER")

package material

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import animation.TransitionSpec
import app.ui.compose.runContent
import motion.MotionSpec
import runtime.StateValue
import window.DialogOptions

typealias Palette = androidx.compose.material3.ColorScheme
typealias ShapeSet = androidx.compose.material3.Shapes
typealias TypeScale = androidx.compose.material3.Typography

/** TopAppBarColors: left to the theme here. */
class TopBarStyle

object Theming {
    /** MaterialTheme(colorScheme, shapes, typography, content); a null part keeps the current one. */
    @JvmStatic fun Themed(palette: Palette?, shapes: ShapeSet?, type: TypeScale?, content: Any?, composer: Any?, changed: Int, default: Int) =
        MaterialTheme(palette ?: MaterialTheme.colorScheme, shapes ?: MaterialTheme.shapes, type ?: MaterialTheme.typography) {
            runContent(content, composer)
        }
}

object DialogHost {
    /** BasicAlertDialog(onDismissRequest, modifier, properties, content): the content, shown in place. */
    @JvmStatic fun ModalDialog(onDismiss: Any?, modifier: app.context.Modifier?, options: DialogOptions?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Box(modifier ?: app.context.Modifier) { runContent(content, composer) }
}

object TransitionsKt {
    /** AnimatedVisibility over a state: shown while the state holds true. */
    @JvmStatic fun AnimatedPane(enter: TransitionSpec?, state: StateValue?, exit: MotionSpec?, modifier: app.context.Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
        AnimatedVisibility(state?.value == true, modifier ?: app.context.Modifier, enter ?: fadeIn(), exit ?: fadeOut()) {
            runContent(content, this, composer)
        }
}
