// Stands in for Compose helpers under their names in app.coroutines (M_2: ContextMenuArea and Card;
// ComposeUpdater: Offset(x, y), packed).
@file:Suppress("unused", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.coroutines

import androidx.compose.runtime.ComposerImpl

object M_2 {
    /** ContextMenuArea(state, onDismiss, builder, modifier, enabled, content): the content, and the builder's items while open. */
    @JvmStatic fun f(
        state: w.n_2, onDismiss: Function0<*>, builder: Function1<*, *>, modifier: Any?, enabled: Boolean,
        content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        androidx.compose.foundation.layout.Box(modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier) {
            (content as Function2<Any?, Any?, Any?>).invoke(impl, 0)
            androidx.compose.material3.DropdownMenu(enabled && state.open, { state.open = false; onDismiss() }) {
                val scope = w.ContextMenuScope()
                (builder as Function1<Any?, Any?>).invoke(scope)
                scope.items.forEach { it() }
            }
        }
    }

    /** Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content). */
    @JvmStatic fun a(
        onClick: Function0<*>?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        interactionSource: Any?, content: Function3<*, *, *, *>?, composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        androidx.compose.material3.Card(
            onClick = { onClick?.invoke() },
            modifier = modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier,
            enabled = enabled || default and 4 != 0,
        ) { (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(this, impl, 0) }
    }
}

object ComposeUpdater {
    @JvmStatic fun packOffset(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}

