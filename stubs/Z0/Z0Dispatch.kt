// Stands in for androidx.compose.ui.text.input's ImeOptions and ImeAction under their names in Z0.
@file:Suppress("ClassName")

package Z0

/** ImeOptions: [e] the IME action. */
class n_2(@JvmField val e: Int)

/** ImeAction, boxed. */
data class m_2(@JvmField val a: Int)
