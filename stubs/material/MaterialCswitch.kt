// Stands in for Material3's Text and Switch in their compiled form under the names
// material.TextComposables and material.SwitchComposables.
@file:Suppress("UNCHECKED_CAST")

package material

import androidx.compose.material3.Switch
import androidx.compose.ui.Modifier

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
