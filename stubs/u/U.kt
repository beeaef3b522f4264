// Stands in for androidx.compose.animation.core under its shortened names in package u; an
// animation lands on its target at once.
@file:Suppress("ClassName", "unused")

package u

import androidx.compose.animation.core.SpringSpec

/** animate(initialValue, targetValue, initialVelocity, spec, block): one frame, at the target. */
suspend fun a(initialValue: Float, targetValue: Float, initialVelocity: Float, spec: Any?, block: Function2<Float, Float, Unit>) {
    block(targetValue, 0f)
}

/** spring with its defaults. */
fun j(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = SpringSpec(visibilityThreshold = visibilityThreshold)

object f_2 {
    /** spring(stiffness, visibilityThreshold) with its defaults. */
    @JvmStatic fun j(stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        SpringSpec(stiffness = if (mask and 1 != 0) 1500f else stiffness, visibilityThreshold = visibilityThreshold)
}

/** The hash step of generated hashCode. */
object l_2 {
    @JvmStatic fun c(value: Int, result: Int, factor: Int): Int = (result + value) * factor
}

typealias F_2<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>

typealias p0_2 = SpringSpec<Any?>

/** A value read through a getter. */
class TransitionValue(private var current: Any?) {
    fun getValue(): Any? = current
    fun a(): Any? = current
    fun set(value: Any?) { current = value }
}

/** Transition: [a] its current state, [d] its target state; [b] whether it is running. */
class I0_2(initial: Any?) {
    @JvmField val a = TransitionValue(initial)
    @JvmField val d = TransitionValue(initial)
    fun b(): Any = false
}

/** Transition.Segment. */
interface C0_2

/** AnimationVector4D. */
class t_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** AnimationVector2D. */
class r_2(@JvmField val a: Float, @JvmField val b: Float)

/** TwoWayConverter. */
class Q0_2(val convertToVector: Function1<*, *>, val convertFromVector: Function1<*, *>)

/** The built-in converters: [a] Float. */
object R0_2 {
    @JvmField val a = Q0_2({ value: Any? -> value }, { vector: Any? -> vector })
}

/** Animatable; [b] is animateTo(target, spec), which lands on the target at once. */
class e_2(initialValue: Any?) {
    private val state = androidx.compose.runtime.mutableStateOf(initialValue)
    val value: Any? get() = state.value

    suspend fun b(targetValue: Any?, spec: Any?) {
        state.value = targetValue
    }
}

/** The easings: [a] FastOutSlowIn, [d] Linear. */
object E_2 {
    @JvmField val a: androidx.compose.animation.core.Easing = androidx.compose.animation.core.FastOutSlowInEasing
    @JvmField val d: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing
}

/** TweenSpec(durationMillis, delay, easing). */
typealias P0_2 = androidx.compose.animation.core.TweenSpec<Any?>

/** A keyframe: [b] the easing from it to the next. */
class KeyframeEntry(val value: Any?, val timeStamp: Int) {
    @JvmField var b: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing
}

/** KeyframesSpecConfig: [a] the duration; a(time, value) adds a keyframe. */
class X_2 {
    @JvmField var a: Int = 300
    val keyframes = ArrayList<KeyframeEntry>()

    fun a(timeStamp: Int, value: Any?): KeyframeEntry = KeyframeEntry(value, timeStamp).also { keyframes.add(it) }
}
