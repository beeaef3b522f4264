/*
 * Sets up a keyframes animation that lasts 6000 ms, with keyframes at 500 ms and 1000 ms built
 * from startValue and endValue, and both keyframes share one easing.
 */
package app.ui

import u.E_2
import u.X_2
import t0.x_2

class KeyframesConfigLambda(
    val startValue: Long,
    val endValue: Long
) : (X_2) -> Unit {
    override fun invoke(keyframes: X_2) {
        keyframes.durationMillis = 6000
        val easing = E_2.d
        keyframes.a(500, x_2(startValue)).easing = easing
        keyframes.a(1000, x_2(endValue)).easing = easing
    }
}
