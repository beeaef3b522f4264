// Stands in for androidx.compose.ui.unit's IntOffset packing under its name z0.b_2.
@file:Suppress("ClassName")

package z0

object b_2 {
    /** IntOffset(x, y), packed. */
    @JvmStatic fun b(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    /** resolveDefaults(style, layoutDirection): the style with its font weight and style set. */
    @JvmStatic fun k(style: androidx.compose.ui.text.TextStyle, layoutDirection: Any?): androidx.compose.ui.text.TextStyle =
        style.copy(
            fontWeight = style.fontWeight ?: androidx.compose.ui.text.font.FontWeight.Normal,
            fontStyle = style.fontStyle ?: androidx.compose.ui.text.font.FontStyle.Normal,
        )
}
