// Stands in for foundation.layout's Spacer and padding (a_2) and size modifiers (d_2) under the
// holder names their callers use, and FillElement.
@file:Suppress("unused", "ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a_2 {
    /** Spacer(modifier). */
    @JvmStatic fun e(modifier: Modifier, composer: Any?, changed: Int) = Spacer(modifier, composer, changed)

    /** padding on all sides, in dp. */
    @JvmStatic fun m(modifier: Modifier, all: Int): Modifier = modifier.padding(Dp(all.toFloat()))
    @JvmStatic fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(horizontal, vertical), in dp. */
    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding on all sides of the default size (8 dp). */
    @JvmStatic fun f(modifier: Modifier): Modifier = modifier.padding(Dp(8f))
}

object d_2 {
    /** FillElement: fill the width, and fill the whole size. */
    @JvmField val b: FillElement = FillElement("width", 1f)
    @JvmField val c: FillElement = FillElement("size", 1f)

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun k(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))
    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun o(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** wrapContentHeight(align, unbounded) with its defaults. */
    @JvmStatic fun r(modifier: Modifier, align: Any?, default: Int): Modifier = modifier.wrapContentHeight()
}

/** The element of fillMaxWidth / fillMaxSize. */
data class FillElement(val direction: String, val fraction: Float) : androidx.compose.ui.Modifier.Element
