// Stands in for androidx.compose.ui.unit's IntOffset(x, y) and androidx.compose.ui.text's
// resolveDefaults under their name z0.b_2.
@file:Suppress("ClassName")

package z0

object b_2 {
    /** IntOffset(x, y), packed. */
    @JvmStatic fun IntOffset(x: Int, y: Int): Long = androidx.compose.ui.unit.IntOffset(x, y).packedValue

    @JvmStatic fun resolveDefaults(style: androidx.compose.ui.text.TextStyle, layoutDirection: Any?): androidx.compose.ui.text.TextStyle =
        androidx.compose.ui.text.resolveDefaults(style, layoutDirection as androidx.compose.ui.unit.LayoutDirection)
}
