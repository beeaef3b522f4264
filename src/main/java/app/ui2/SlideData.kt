/*
 * Pairs a slide offset function with its animation spec; toString prints them under the name
 * Slide.
 */
package app.ui2

import androidx.compose.animation.core.FiniteAnimationSpec

data class SlideData(
    val slideOffset: (Any?) -> Any?,

    val animationSpec: FiniteAnimationSpec<*>
) {
    override fun toString(): String =
        "Slide(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")"
}
