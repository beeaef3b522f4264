// Stands in for foundation.text's text field min size (TextFieldSize and
// computeSizeForDefaultText) under their names in H.
// Stands in for Compose foundation's text internals under their names in H: the selection handle,
// the keyboard-action runner, and a text whose annotations are built on first use.
@file:Suppress("ClassName")

package H

import android.graphics.Paint
import androidx.compose.ui.text.TextStyle

/** TextFieldSize: the inputs [a] to [e] and [f], the packed min size computed from them. */
class T0_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}

object F0_2 {
    /** computeSizeForDefaultText: the packed size of one line of ten "H" in the style's font size. */
    @JvmStatic fun b(style: TextStyle, density: androidx.compose.ui.unit.Density, fontFamilyResolver: Any?): Long {
        val fontSize = if (style.fontSize.value.isNaN()) 14f else style.fontSize.value
        val paint = Paint().apply { textSize = fontSize * density.density * density.fontScale }
        val width = Math.ceil(paint.measureText("HHHHHHHHHH").toDouble()).toInt()
        val height = Math.ceil(paint.fontSpacing.toDouble()).toInt()
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}

/** Handle. */
enum class Z_2 { Cursor, SelectionStart, SelectionEnd }

/** Runs the keyboard action [n] is given. */
class KeyboardActionRunner(private val onAction: (androidx.compose.ui.text.input.ImeAction) -> Unit) {
    fun n(action: androidx.compose.ui.text.input.ImeAction) = onAction(action)
}

/** The state of a core text field: [u] its keyboard-action runner. */
class p0_2(@JvmField val u: KeyboardActionRunner)

/** The builder handed to each transform. */
class x0_2(@JvmField val a: T0.c_2)

/** A text [a] with the transforms [d] that annotate it; [c] keeps the result once built. */
class Y0_2(@JvmField val a: T0.e_2, @JvmField val d: List<Any?>, @JvmField var c: T0.e_2? = null)
