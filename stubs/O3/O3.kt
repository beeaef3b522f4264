// Stands in for Compose functions merged under O3.a_2 (IconButton).
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package O3

import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl

object a_2 {
    /** Size.toRect: the rect from the origin to a packed size. */
    @JvmStatic fun B(size: Long): s0.d_2 =
        androidx.compose.ui.geometry.Offset(size).let { s0.d_2(0f, 0f, it.x, it.y) }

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

    /** LazyVerticalGrid(modifier, state, columns, ...): shown as an empty column. */
    @JvmStatic fun f(
        modifier: Any?, state: Any?, columns: Any?, contentPadding: Any?, reverseLayout: Boolean, vertical: Boolean, flingBehavior: Any?,
        userScrollEnabled: Boolean, verticalArrangement: Any?, horizontalArrangement: Any?, content: Function1<*, *>, composer: Any?,
        changed: Int, changed1: Int, default: Int,
    ) = Grid.show(modifier)

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, ...). */
    @JvmStatic fun b(
        text: Function2<*, *, *>?, onClick: Function0<*>?, modifier: Any?, leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, enabled: Boolean, colors: Any?, contentPadding: Any?, interactionSource: Any?,
        composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        androidx.compose.material3.DropdownMenuItem(
            text = { (text as Function2<Any?, Any?, Any?>?)?.invoke(impl, 0) },
            onClick = { onClick?.invoke() },
            modifier = modifier as? Modifier ?: Modifier,
            leadingIcon = leadingIcon?.let { icon -> { (icon as Function2<Any?, Any?, Any?>).invoke(impl, 0) } },
            trailingIcon = trailingIcon?.let { icon -> { (icon as Function2<Any?, Any?, Any?>).invoke(impl, 0) } },
            enabled = enabled || default and 32 != 0,
        )
    }
}

/** LazyVerticalGrid in its compiled form: an empty column (its item scope is not stood in for). */
object Grid {
    @JvmStatic fun show(modifier: Any?) =
        androidx.compose.ui.node.emitNode(androidx.compose.ui.node.LayoutNode.Kind.COLUMN, modifier as? Modifier ?: Modifier)
}
