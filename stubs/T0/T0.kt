// Stands in for androidx.compose.ui.text's text range and layout result under their shortened
// names in T0; nothing is laid out here, so a layout result has no size and no glyph bounds.
// Stands in for androidx.compose.ui.text's AnnotatedString and its Builder under their names in T0.
@file:Suppress("ClassName", "unused")

package T0

/** TextRange, packed: start in the high 32 bits, end in the low. */
object J_2 {
    @JvmStatic fun a(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    /** equals of two packed ranges. */
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
    @JvmStatic fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
    @JvmStatic fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}

/** MultiParagraph: fills the bounds of the characters in a range. */
class MultiParagraph {
    fun a(range: Long, array: FloatArray) {}
    /** The top [d] and bottom [b] of a line. */
    fun d(line: Int): Float = 0f
    fun b(line: Int): Float = 0f
}

/** TextLayoutResult: [c] its packed size; a(offset) the direction, c(offset) the cursor rect. */
class H_2(@JvmField val b: MultiParagraph = MultiParagraph(), @JvmField val c: Long = 0L) {
    fun a(offset: Int): e1.j_2 = e1.j_2.Ltr
    fun c(offset: Int): s0.d_2 = s0.d_2(0f, 0f, 0f, 0f)
    /** The line of an offset [e], a line's left [f] and right [g]. */
    fun e(offset: Int): Int = 0
    fun f(line: Int): Float = 0f
    fun g(line: Int): Float = 0f
}

typealias K_2 = androidx.compose.ui.text.TextStyle

/** AnnotatedString: [t] its text. */
class e_2(@JvmField val t: String) {
    override fun toString() = t
}

/** AnnotatedString.Builder: [b] appends a text, [f] builds it. */
class c_2 {
    private val text = StringBuilder()

    fun b(value: e_2) {
        text.append(value.t)
    }

    fun f(): e_2 = e_2(text.toString())
}
