/*
 * Decides where a dropdown popup goes relative to its anchor and reports the result. The
 * constructor converts the packed dp content offset to pixels once and builds fixed horizontal and
 * vertical candidate rules from it. calculatePosition evaluates those rules for the current
 * anchor, window and popup size and keeps the first one that fits. Otherwise it falls back to a
 * window-edge rule picked by which half of the window holds the anchor's center. The menu bounds
 * go, together with the anchor bounds, to onPositionCalculated before the packed offset is
 * returned.
 */
package app.menu

import androidx.compose.material3.AnchorAlignmentOffsetPosition.Horizontal
import androidx.compose.material3.AnchorAlignmentOffsetPosition.Vertical
import androidx.compose.material3.MenuPosition
import androidx.compose.material3.MenuVerticalMargin
import androidx.compose.material3.WindowAlignmentMarginPosition
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DropdownMenuPositionProvider(
    val contentOffset: Long,
    val density: Density,
    onPositionCalculated: OffsetLambda,
) : PopupPositionProvider {
    /**
     * Pixel gap kept between the popup and the top and bottom window edges. The window-edge
     * vertical rules use it, and so does the fit test in calculatePosition.
     */
    val verticalMargin: Int = density.roundToPx(MenuVerticalMargin)
    /**
     * equals and hashCode compare this reference, so two providers with the same offset and
     * density are unequal unless their callback objects compare equal.
     */
    val onPositionCalculated: (Any?, Any?) -> Any? = onPositionCalculated
    /**
     * The anchor rules pair a popup alignment with an anchor alignment plus a pixel offset. The
     * window rules pin the popup to a window edge, and the vertical window rules also keep
     * verticalMargin.
     */
    val startToAnchorStart: Horizontal
    val endToAnchorEnd: Horizontal
    val leftToWindowLeft: WindowAlignmentMarginPosition.Horizontal
    val rightToWindowRight: WindowAlignmentMarginPosition.Horizontal
    val topToAnchorBottom: Vertical
    val bottomToAnchorTop: Vertical
    val centerToAnchorTop: Vertical
    val topToWindowTop: WindowAlignmentMarginPosition.Vertical
    val bottomToWindowBottom: WindowAlignmentMarginPosition.Vertical

    init {
        // The offset is packed as two float bit patterns: x in the high half, y in the low half.
        val offsetX = density.roundToPx(Float.fromBits((contentOffset shr 32).toInt()))
        // Horizontal rules use only offsetX, and vertical rules use only offsetY.
        startToAnchorStart = Horizontal(m0.b_2.Start, m0.b_2.Start, offsetX)
        endToAnchorEnd = Horizontal(m0.b_2.End, m0.b_2.End, offsetX)
        leftToWindowLeft = WindowAlignmentMarginPosition.Horizontal(AbsoluteAlignment.Left)
        rightToWindowRight = WindowAlignmentMarginPosition.Horizontal(AbsoluteAlignment.Right)
        val offsetY = density.roundToPx(Float.fromBits((contentOffset and 0xffffffffL).toInt()))
        topToAnchorBottom = Vertical(m0.b_2.Top, m0.b_2.Bottom, offsetY)
        bottomToAnchorTop = Vertical(m0.b_2.Bottom, m0.b_2.Top, offsetY)
        centerToAnchorTop = Vertical(m0.b_2.CenterVertically, m0.b_2.Top, offsetY)
        topToWindowTop = WindowAlignmentMarginPosition.Vertical(m0.b_2.Top, verticalMargin)
        bottomToWindowBottom = WindowAlignmentMarginPosition.Vertical(m0.b_2.Bottom, verticalMargin)
    }

    /**
     * windowSize and popupContentSize are packed like contentOffset but hold integers: the width
     * is in the high 32 bits and the height in the low 32 bits.
     */
    override fun calculatePosition(
        anchorBounds: f1.i_2,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long,
    ): Long {
        val anchorLeft = anchorBounds.left
        val anchorTop = anchorBounds.top
        val windowWidth = (windowSize shr 32).toInt()
        // Candidates are tried in order; the first that fits the window wins, else the last one is used.
        // The last candidate depends on which half of the window holds the anchor's center.
        val anchorCenterX =
            (z0.b_2.IntOffset(anchorBounds.width() / 2 + anchorLeft, anchorBounds.height() / 2 + anchorTop) shr 32).toInt()
        // Each rule becomes a candidate x, computed from the anchor bounds, the window size, the
        // popup width and the layout direction.
        val xCandidates = listOf<MenuPosition.Horizontal>(
            startToAnchorStart,
            endToAnchorEnd,
            if (anchorCenterX < windowWidth / 2) {
                leftToWindowLeft
            } else {
                rightToWindowRight
            },
        ).map { it.position(anchorBounds, windowSize, (popupContentSize shr 32).toInt(), layoutDirection) }

        // A candidate fits only if the popup lies fully inside the window width. With windowWidth
        // 1080 and popup width 300, a candidate of 900 fails (1200 > 1080) and a following 700 is
        // taken. If none fits, the window-edge candidate is used even if it overflows.
        val x = xCandidates.firstOrNull {
            it >= 0 && it + (popupContentSize shr 32).toInt() <= windowWidth
        } ?: xCandidates.last()

        val windowHeight = (windowSize and 0xffffffffL).toInt()
        val anchorCenterY =
            (z0.b_2.IntOffset(anchorBounds.width() / 2 + anchorLeft, anchorBounds.height() / 2 + anchorTop) and 0xffffffffL).toInt()
        // Vertical rules take no layout direction. centerToAnchorTop is tried only after both
        // anchor-edge placements have failed.
        val yCandidates = listOf<MenuPosition.Vertical>(
            topToAnchorBottom,
            bottomToAnchorTop,
            centerToAnchorTop,
            if (anchorCenterY < windowHeight / 2) {
                topToWindowTop
            } else {
                bottomToWindowBottom
            },
        ).map {
            it.position(
                anchorBounds,
                windowSize,
                (popupContentSize and 0xffffffffL).toInt(),
            )
        }

        // Vertically the menu also has to keep the margin to the window edges.
        val y = yCandidates.firstOrNull {
            // Example: with verticalMargin 48, windowHeight 2000 and popup height 600, a candidate
            // of 1500 fails because 2100 > 1952. A candidate of 200 passes because 200 ≥ 48 and
            // 800 ≤ 1952.
            it >= verticalMargin && (it + (popupContentSize and 0xffffffffL).toInt() <=
                windowHeight - verticalMargin)
        } ?: yCandidates.last()

        // The packed menuOffset is both the return value and the source of the coordinates used
        // for the reported bounds.
        val menuOffset = z0.b_2.IntOffset(x, y)
        val menuX = (menuOffset shr 32).toInt()
        val menuY = (menuOffset and 0xffffffffL).toInt()

        // The bounds span the popup size from its top-left corner. A menu at (700, 200) sized
        // 300×600 gives left 700, top 200, right 1000 and bottom 800.
        val menuBounds = f1.i_2(
            menuX,
            menuY,
            (popupContentSize shr 32).toInt() + menuX,
            (popupContentSize and 0xffffffffL).toInt() + menuY,
        )
        // Runs on every calculation, before returning. When the callback is an OffsetLambda of
        // kind 0, this updates the menu's transform origin from these two bounds.
        onPositionCalculated(
            anchorBounds, menuBounds,
        )
        return menuOffset
    }

    /**
     * The rule fields are left out because they all follow from contentOffset, density and
     * verticalMargin.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false
        return contentOffset == other.contentOffset &&
            density == other.density &&
            verticalMargin == other.verticalMargin &&
            onPositionCalculated == other.onPositionCalculated
    }

    /**
     * Folds in the same four fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode() * 31
        result = (density.hashCode() + result) * 31
        result = u.l_2.c(verticalMargin, result, 31)
        return onPositionCalculated.hashCode() + result
    }

    /**
     * contentOffset is shown by wrapping the packed value back into a DpOffset.
     */
    override fun toString(): String =
        "DropdownMenuPositionProvider(" +
            "contentOffset=${DpOffset(contentOffset)}, " +
            "density=$density, " +
            "verticalMargin=$verticalMargin, " +
            "onPositionCalculated=$onPositionCalculated" +
            ")"
}
