// Stands in for the lazy grid's item scope (o_2) and the text field magnifier's center lambda
// (n_2) under their names in B.
@file:Suppress("ClassName")

package B

/** LazyGridItemScope. */
interface o_2

/** The magnifier's center: unspecified until the selection manager reports a position. */
class n_2(private val kind: Int, private val manager: Any?, private val size: Any?) : Function0<Any?> {
    override fun invoke(): Any? = androidx.compose.ui.geometry.Offset(Float.NaN, Float.NaN)
}
