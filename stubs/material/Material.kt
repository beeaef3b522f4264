// Stands in for Material 3's theme, basic dialog, top bar colors and AnimatedVisibility in their
// compiled forms, under their names in material.
// Stands in for Material3's Text and Switch in their compiled form under the names
// material.TextComposables and material.SwitchComposables.
// Stands in for material3's SnackbarHostState under its name material.HostState.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package material

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.ui.Modifier
import animation.TransitionSpec
import app.ui.compose.runContent
import motion.MotionSpec
import androidx.compose.runtime.State
import androidx.compose.ui.window.DialogProperties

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
    @JvmStatic fun ModalDialog(onDismiss: Any?, modifier: androidx.compose.ui.Modifier?, options: DialogProperties?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Box(modifier ?: androidx.compose.ui.Modifier) { runContent(content, composer) }
}

object TransitionsKt {
    /** AnimatedVisibility over a state: shown while the state holds true. */
    @JvmStatic fun AnimatedPane(enter: TransitionSpec?, state: State<Any?>?, exit: MotionSpec?, modifier: androidx.compose.ui.Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
        AnimatedVisibility(state?.value == true, modifier ?: androidx.compose.ui.Modifier, enter ?: fadeIn(), exit ?: fadeOut()) {
            runContent(content, this, composer)
        }
}

object TextComposables {
    @JvmStatic fun text(
        text: Any?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = T.A4_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

object SwitchComposables {
    /** Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource); bit 4 of [default] leaves enabled on. */
    @JvmStatic fun toggleSwitch(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Any?, thumbContent: Any?, enabled: Boolean, colors: Any?,
        interactionSource: Any?, composer: Any?, changed: Int, default: Int,
    ) = Switch(
        checked,
        onCheckedChange?.let { { value: Boolean -> (it as Function1<Any?, Any?>).invoke(value) } },
        modifier as? Modifier ?: Modifier,
        enabled = enabled || default and 16 != 0,
    )
}

typealias HostState = androidx.compose.material3.SnackbarHostState
