// Stands in for androidx.compose.material.ripple: a ripple indication kept as its settings.
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.material.ripple

/** A ripple indication. */
data class Ripple(val bounded: Boolean, val radius: Float)

/** rememberRipple(bounded, radius) with the composer, changed flags and default mask; bit 0 leaves bounded at true. */
fun rememberRipple(bounded: Boolean, radius: Float, composer: Any?, changed: Int, default: Int): Ripple =
    Ripple(if (default and 1 != 0) true else bounded, radius)
