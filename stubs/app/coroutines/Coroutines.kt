// Stands in for Compose helpers under their names in app.coroutines (M_2: ContextMenuArea;
// ComposeUpdater: Offset(x, y), packed).
@file:Suppress("unused", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.coroutines


object M_2 {
    /** ContextMenuArea(state, onDismiss, builder, modifier, enabled, content). */
    @JvmStatic fun f(
        state: androidx.compose.foundation.contextmenu.ContextMenuState, onDismiss: Function0<*>, builder: Function1<*, *>, modifier: Any?, enabled: Boolean,
        content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int,
    ) = androidx.compose.foundation.contextmenu.ContextMenuArea(state, onDismiss, builder, modifier, enabled, content, composer, changed, default)
}

object ComposeUpdater {
    @JvmStatic fun packOffset(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}

