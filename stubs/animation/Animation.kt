// Stands in for Compose's EnterTransition under the name animation.TransitionSpec.
// Stands in for Animatable (value, converter, visibility threshold) under the name
// animation.AnimatedValue; an animation lands on its target at once.
@file:Suppress("UNUSED_PARAMETER")

package animation

import androidx.compose.runtime.mutableStateOf

typealias TransitionSpec = androidx.compose.animation.EnterTransition

class AnimatedValue(initialValue: Any?, val converter: Any?, val visibilityThreshold: Any?, mask: Int) {
    /** The animated value, as a state. */
    val state: androidx.compose.runtime.MutableState<Any?> = mutableStateOf(initialValue)

    suspend fun animateTo(targetValue: Any?, spec: Any?) {
        state.value = targetValue
    }
}
