// Stands in for foundation.text.selection's magnifier pieces under their names in L: the
// magnifier size callback (c0_2) and the unspecified vector (L_2).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package L

import androidx.compose.runtime.MutableState

/** Sets the magnifier's size, packed DpSize to IntSize through the density. */
class c0_2(private val density: androidx.compose.ui.unit.Density, private val size: MutableState<Any?>, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(dpSize: Any?): Any? {
        val packed = dpSize as Long
        val width = density.P(Float.fromBits((packed shr 32).toInt()))
        val height = density.P(Float.fromBits(packed.toInt()))
        size.value = f1.j_2((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
        return Unit
    }
}

/** UnspecifiedAnimationVector2D. */
object L_2 {
    @JvmField val a: u.r_2 = u.r_2(Float.NaN, Float.NaN)
}
