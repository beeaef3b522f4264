package app.ui

import u.e_2
import u.E_2
import androidx.compose.animation.core.TweenSpec

/**
 * Animates items[index] toward 0; index 11, for example, starts after 440 ms.
 */
suspend fun ItemAnimationLambda(
    items: List<e_2>,
    index: Int
) {
    // Each item starts 40 ms after the previous one
    items[index].animateTo(
        0f,
        TweenSpec(100, index * 40, E_2.a)
    )
}
