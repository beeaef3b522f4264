// Stands in for material3's dropdown menu positions: MenuPosition.Horizontal and Vertical, their
// anchor-aligned (AnchorAlignmentOffsetPosition) and window-aligned (WindowAlignmentMarginPosition)
// implementations, and MenuVerticalMargin (in dp).

package androidx.compose.material3

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

object MenuPosition {
    /** The menu's x for the anchor, window and menu width. */
    fun interface Horizontal {
        fun position(anchorBounds: f1.i_2, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int
    }

    /** The menu's y for the anchor, window and menu height. */
    fun interface Vertical {
        fun position(anchorBounds: f1.i_2, windowSize: Long, menuHeight: Int): Int
    }
}

private fun bias(alignment: Any?) = BiasAlignment.biasOf(alignment)
private fun align(size: Int, space: Int, alignment: Any?) = BiasAlignment.align(size, space, bias(alignment))

/** The menu aligned to the anchor. */
object AnchorAlignmentOffsetPosition {
    class Horizontal(private val menuAlignment: Any?, private val anchorAlignment: Any?, private val offset: Int) : MenuPosition.Horizontal {
        override fun position(anchorBounds: f1.i_2, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int =
            anchorBounds.left + align(0, anchorBounds.width(), anchorAlignment) - align(0, menuWidth, menuAlignment) +
                if (layoutDirection == LayoutDirection.Ltr) offset else -offset
    }

    class Vertical(private val menuAlignment: Any?, private val anchorAlignment: Any?, private val offset: Int) : MenuPosition.Vertical {
        override fun position(anchorBounds: f1.i_2, windowSize: Long, menuHeight: Int): Int =
            anchorBounds.top + align(0, anchorBounds.height(), anchorAlignment) - align(0, menuHeight, menuAlignment) + offset
    }
}

/** The menu aligned to the window: horizontally, and vertically within a margin. */
object WindowAlignmentMarginPosition {
    class Horizontal(private val alignment: Any?) : MenuPosition.Horizontal {
        override fun position(anchorBounds: f1.i_2, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int =
            align(menuWidth, (windowSize shr 32).toInt(), alignment)
    }

    class Vertical(private val alignment: Any?, private val margin: Int) : MenuPosition.Vertical {
        override fun position(anchorBounds: f1.i_2, windowSize: Long, menuHeight: Int): Int =
            margin + align(menuHeight, windowSize.toInt() - 2 * margin, alignment)
    }
}

/** The margin the menu keeps from the window's top and bottom, in dp. */
val MenuVerticalMargin: Float = 48f
