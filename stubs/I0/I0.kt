// Stands in for androidx.compose.ui.layout's measure types under their shortened names in I0.
// Nothing is measured or placed here: a placeable has no size, and placing it does nothing.
@file:Suppress("ClassName", "unused")

package I0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** MeasureResult. */
interface U_2

/** An alignment line; [a] FirstBaseline and [b] LastBaseline. */
class AlignmentLine(val name: String)

object d_2 {
    @JvmField val a = AlignmentLine("FirstBaseline")
    @JvmField val b = AlignmentLine("LastBaseline")
}

/** Placeable: [t] width, [u_3] height, [x] the offset to its real position. */
open class i0_2 {
    @JvmField var t: Int = 0
    @JvmField var u_3: Int = 0
    @JvmField var x: Long = 0L

    /** The position of an alignment line, none here. */
    fun k(line: AlignmentLine): Int = Int.MIN_VALUE
    fun p0(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {}
    fun q0(position: Long, zIndex: Float, layer: Any?) {}
}

/** Measurable. */
interface S_2 {
    fun b(constraints: Long): i0_2 = i0_2()
}

/** The result of MeasureScope.layout. */
class LayoutResult(val width: Int, val height: Int, val placement: Function1<*, *>) : U_2

/** MeasureScope: [P] rounds dp to pixels, [U] is layout(width, height, lines, placement). */
interface V_2 {
    fun P(dp: Float): Int = Math.round(dp)
    fun U(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<*, *>): U_2 = LayoutResult(width, height, placement)
    fun s(): Boolean = false
}

/** MeasurePolicy. */
interface T_2 {
    fun d(scope: V_2, measurables: List<*>, constraints: Long): U_2
}

/** SubcomposeMeasureScope. */
interface s0_2 : V_2 {
    fun p(slotId: Any?, content: Function2<*, *, *>): List<Any?>
}

/** Placeable.PlacementScope; each place call does nothing here. */
open class h0_2 {
    fun e(placeable: i0_2, x: Int, y: Int, zIndex: Float) {}

    companion object {
        @JvmStatic fun a(scope: h0_2): f1.k_2 = f1.k_2.Ltr
        @JvmStatic fun b(scope: h0_2): Int = 0
        @JvmStatic fun c(scope: h0_2, placeable: i0_2) {}
        @JvmStatic fun f(scope: h0_2, placeable: i0_2, x: Int, y: Int) {}
        @JvmStatic fun h(scope: h0_2, placeable: i0_2, x: Int, y: Int) {}
        @JvmStatic fun i(scope: h0_2, placeable: i0_2, x: Int, y: Int) {}
    }
}

/** LayoutCoordinates: [L] whether attached, [S] its size. */
interface w_2 {
    fun L(): Boolean = false
    fun S(): Long = 0L
}

/** The node state of a subcomposition: whether it is active. */
class C_2 {
    @JvmField val f: MutableState<Any?> = mutableStateOf(true)
}
