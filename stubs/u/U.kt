// Stands in for androidx.compose.animation.core names that callers reach in package u: spring
// with its default mask (f_2.j), Animatable (e_2), the easings (E_2) and KeyframesSpecConfig
// (X_2); an animation lands on its target at once. l_2.c is the step of a generated hashCode.
@file:Suppress("ClassName", "unused")

package u

import androidx.compose.animation.core.KeyframeEntity
import androidx.compose.animation.core.SpringSpec

object f_2 {
    /** spring(stiffness, visibilityThreshold) with its defaults. */
    @JvmStatic fun j(stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        androidx.compose.animation.core.spring(stiffness, visibilityThreshold, mask)
}

/** The hash step of generated hashCode. */
object l_2 {
    @JvmStatic fun c(value: Int, result: Int, factor: Int): Int = (result + value) * factor
}

/** Animatable; animateTo(targetValue, animationSpec) lands on the target at once. */
class e_2(initialValue: Any?) {
    private val state = androidx.compose.runtime.mutableStateOf(initialValue)
    val value: Any? get() = state.value

    suspend fun animateTo(targetValue: Any?, animationSpec: androidx.compose.animation.core.AnimationSpec<Any?>?) {
        state.value = targetValue
    }
}

/** The easings: [a] FastOutSlowIn, [d] Linear. */
object E_2 {
    @JvmField val a: androidx.compose.animation.core.Easing = androidx.compose.animation.core.FastOutSlowInEasing
    @JvmField val d: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing
}

/** KeyframesSpecConfig: its duration; a(timeStamp, value) adds a keyframe. */
class X_2 {
    @JvmField var durationMillis: Int = 300
    val keyframes = ArrayList<KeyframeEntity<Any?>>()

    fun a(timeStamp: Int, value: Any?): KeyframeEntity<Any?> = KeyframeEntity(value, timeStamp).also { keyframes.add(it) }
}
