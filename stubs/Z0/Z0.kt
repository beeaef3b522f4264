// Stands in for androidx.compose.ui.text.input's TextFieldValue and OffsetMapping under their
// shortened names in Z0.
// Stands in for androidx.compose.ui.text.input's ImeOptions and ImeAction under their names in Z0.
@file:Suppress("ClassName", "unused")

package Z0

/** The text of a field: [t] its characters. */
class AnnotatedText(@JvmField val t: String)

/** A composition range, [a] packed. */
class Composition(@JvmField val a: Long)

/** TextFieldValue: [a] the text, [b] the selection (packed), [c] the composition. */
class E_2(@JvmField val a: AnnotatedText, @JvmField val b: Long, @JvmField val c: Composition?)

/** OffsetMapping: [b] maps an original offset to a transformed one. */
interface x_2 {
    fun b(offset: Int): Int
}

/** ImeOptions: [e] the IME action. */
class n_2(@JvmField val e: Int)

/** ImeAction, boxed. */
data class m_2(@JvmField val a: Int)
