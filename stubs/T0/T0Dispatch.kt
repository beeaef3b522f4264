// Stands in for androidx.compose.ui.text's AnnotatedString and its Builder under their names in T0.
@file:Suppress("ClassName")

package T0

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
