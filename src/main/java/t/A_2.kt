package t

import kotlin.Unit
import androidx.compose.ui.unit.LayoutDirection

class A_2(
    private val measurable: I0.i0_2,
    private val kind: Int,
) : (I0.h0_2) -> Unit {
    /**
     * Each group of kinds shares one placement call at (0, 0); unlisted kinds fall to layout.place
     * with 0.0f as the last argument.
     */
    override fun invoke(layout: I0.h0_2) {
        when (kind) {
            0, 1, 2, 3, 11, 12, 16 -> I0.h0_2.place(layout, measurable, 0, 0)
            4, 5, 6, 8, 9, 10, 13, 15, 17 -> I0.h0_2.placeRelative(layout, measurable, 0, 0)
            7 -> {
                // Mirrors the position when the layout direction is not left-to-right
                if (I0.h0_2.getParentLayoutDirection(layout) != LayoutDirection.Ltr && I0.h0_2.getParentWidth(layout) != 0) {
                    // Example: width 300 and measurable.width 120 give availableWidth 180; right is 0,
                    // so the call gets 180 and 0.
                    val availableWidth = I0.h0_2.getParentWidth(layout) - measurable.width
                    val right = 0
                    val offset = z0.b_2.IntOffset(availableWidth - right, right)
                    I0.h0_2.handleMotionFrameOfReferencePlacement(layout, measurable)
                    measurable.placeAt(f1.h_2.plus(offset, measurable.apparentToRealOffset), 0.0f, null)
                } else {
                    I0.h0_2.handleMotionFrameOfReferencePlacement(layout, measurable)
                    measurable.placeAt(f1.h_2.plus(0L, measurable.apparentToRealOffset), 0.0f, null)
                }
            }
            14 -> I0.h0_2.placeRelativeWithLayer(layout, measurable, 0, 0)
            else -> layout.place(measurable, 0, 0, 0.0f)
        }
    }
}
