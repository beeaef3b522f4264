// Stands in for IntOffset's companion under its name u.d1_2.
@file:Suppress("ClassName")

package u

object d1_2 {
    val a: Any get() = this
}
