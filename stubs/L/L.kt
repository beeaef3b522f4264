// Stands in for foundation.text.selection's magnifier pieces under their names in L: the
// magnifier size callback (c0_2) and the unspecified vector (L_2).
// Stands in for Compose foundation's TextFieldSelectionManager and what it reads under package L.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package L

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Sets the magnifier's size, packed DpSize to IntSize through the density. */
class c0_2(private val density: androidx.compose.ui.unit.Density, private val size: MutableState<Any?>, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(dpSize: Any?): Any? {
        val packed = dpSize as Long
        val width = density.roundToPx(Float.fromBits((packed shr 32).toInt()))
        val height = density.roundToPx(Float.fromBits(packed.toInt()))
        size.value = f1.j_2((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
        return Unit
    }
}

/** UnspecifiedAnimationVector2D. */
object L_2 {
    @JvmField val a: u.r_2 = u.r_2(Float.NaN, Float.NaN)
}

/** The Handle WhenMappings: Cursor 1, SelectionStart 2, SelectionEnd 3. */
object a0_2 {
    @JvmField val `$SwitchMap$H$Z_2` = IntArray(H.Z_2.values().size) { it + 1 }
}

/** TextDelegate: [a] its text. */
class TextDelegate(@JvmField val a: T0.e_2?)

/** TextLayoutResultProxy: [a] the layout; [d] maps a decoration-box offset to the inner field,
 * which share their origin here. */
class TextLayoutResultProxy(@JvmField val a: androidx.compose.ui.text.TextLayoutResult) {
    fun d(offset: Long): Long = offset
}

/** LegacyTextFieldState: [a] the text delegate, [d] the last layout. */
class TextFieldState(@JvmField val a: TextDelegate?, private val layout: TextLayoutResultProxy?) {
    fun d(): TextLayoutResultProxy? = layout
}

/** TextFieldSelectionManager: [b] the offset mapping, [d] the field state, [p] the handle being
 * dragged, [i] the drag position, [l] the field's value. */
class X_2(@JvmField val b: androidx.compose.ui.text.input.OffsetMapping, @JvmField var d: TextFieldState?, private val value: Z0.E_2, private val position: s0.c_2? = null) {
    @JvmField val p: MutableState<Any?> = mutableStateOf(null)

    fun i(): s0.c_2? = position
    fun l(): Z0.E_2 = value
}
