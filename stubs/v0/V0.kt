// Stands in for the TextRange factory under its name v0.f_2.
@file:Suppress("ClassName")

package v0

object f_2 {
    @JvmStatic fun a(start: Int, end: Int): Long = T0.J_2.a(start, end)
}
