// Stands in for androidx.compose.foundation's context menu under its renamed names: w.n_2
// ContextMenuState, w.b_2 ContextMenuColors, w.s_2.b ContextMenuItem; the scope the menu's builder
// fills; ContextMenuArea itself is app.coroutines.M_2.f.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package w

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.ComposerImpl

/** Whether the menu is open. */
class n_2 {
    var open by mutableStateOf(false)
}

class b_2(val background: Long, val text: Long, val icon: Long, val disabledText: Long, val disabledIcon: Long)

/** The items the menu's builder adds, shown in order. */
class ContextMenuScope {
    val items = ArrayList<() -> Unit>()

    /** Shows the items in order. */
    fun render(colors: b_2, composer: Any?, changed: Int) = items.forEach { it() }
}

object s_2 {
    /** ContextMenuItem(label, enabled, colors, modifier, leadingIcon(iconColor), onClick). */
    @JvmStatic fun b(
        label: String, enabled: Boolean, colors: b_2, modifier: Any?, leadingIcon: Function3<*, *, *, *>?,
        onClick: Function0<*>, composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        val icon = leadingIcon as Function3<Any?, Any?, Any?, Any?>?
        DropdownMenuItem(
            text = { Text(label, color = Color(if (enabled) colors.text else colors.disabledText)) },
            onClick = { onClick() },
            modifier = modifier as? Modifier ?: Modifier,
            leadingIcon = icon?.let { { it(Color(if (enabled) colors.icon else colors.disabledIcon), impl, 0) } },
            enabled = enabled,
        )
    }
}
