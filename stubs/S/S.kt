// Stands in for material's ripple under its name S.l_2.
@file:Suppress("ClassName")

package S

/** A ripple indication. */
data class Ripple(val bounded: Boolean, val radius: Float)

object l_2 {
    /** ripple(bounded, radius) with its defaults. */
    @JvmStatic fun a(bounded: Boolean, radius: Float, composer: Any?, changed: Int, default: Int): Ripple =
        Ripple(if (default and 1 != 0) true else bounded, radius)
}
