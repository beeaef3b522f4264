// Stands in for androidx.compose.animation.core: specs are kept as values, and an animation
// lands on its target value at once (nothing is drawn frame by frame here).
@file:Suppress("unused")

package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

interface AnimationSpec<T>
interface FiniteAnimationSpec<T> : AnimationSpec<T>

data class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Easing = FastOutSlowInEasing) : FiniteAnimationSpec<T>
data class SpringSpec<T>(val dampingRatio: Float = 1f, val stiffness: Float = Spring.StiffnessMedium, val visibilityThreshold: T? = null) :
    FiniteAnimationSpec<T>
class KeyframesSpec<T>(val config: KeyframesSpecConfig<T>) : FiniteAnimationSpec<T>

class KeyframesSpecConfig<T> {
    var durationMillis: Int = 300
    var delayMillis: Int = 0
    infix fun T.at(timeStamp: Int): KeyframeEntity<T> = KeyframeEntity(this, timeStamp)
}

class KeyframeEntity<T>(val value: T, val timeStamp: Int) {
    var easing: Easing = LinearEasing
}

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing = Easing { it }
val FastOutSlowInEasing = Easing { it }
val LinearOutSlowInEasing = Easing { it }
val FastOutLinearInEasing = Easing { it }

object Spring {
    const val StiffnessHigh = 10_000f
    const val StiffnessMedium = 1500f
    const val StiffnessMediumLow = 400f
    const val StiffnessLow = 200f
    const val StiffnessVeryLow = 50f
    const val DampingRatioNoBouncy = 1f
    const val DampingRatioLowBouncy = 0.75f
    const val DampingRatioMediumBouncy = 0.5f
}

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> spring(dampingRatio: Float = Spring.DampingRatioNoBouncy, stiffness: Float = Spring.StiffnessMedium, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

/** spring(stiffness, visibilityThreshold) with its default mask: bit 0 leaves the stiffness at its default. */
fun <T> spring(stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> =
    SpringSpec(stiffness = if (mask and 1 != 0) Spring.StiffnessMedium else stiffness, visibilityThreshold = visibilityThreshold)

/** Animates from initialValue to targetValue: one frame, at the target. */
suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float> = spring(),
    block: (value: Float, velocity: Float) -> Unit,
) {
    block(targetValue, 0f)
}

fun <T> keyframes(init: KeyframesSpecConfig<T>.() -> Unit): KeyframesSpec<T> = KeyframesSpec(KeyframesSpecConfig<T>().apply(init))

/** An animation vector of two values. */
class AnimationVector2D(val v1: Float, val v2: Float)

/** An animation vector of four values. */
class AnimationVector4D(val v1: Float, val v2: Float, val v3: Float, val v4: Float)

/** Converts a value to an animation vector and back. */
class TwoWayConverter(val convertToVector: Function1<*, *>, val convertFromVector: Function1<*, *>)

private val FloatToVector = TwoWayConverter({ value: Any? -> value }, { vector: Any? -> vector })

/** The converter of Float values. */
val Float.Companion.VectorConverter: TwoWayConverter get() = FloatToVector

/**
 * Transition: [a] its current state, [d] its target state; [b] whether it is running.
 */
class Transition(initial: Any?) {
    @JvmField val a = TransitionValue(initial)
    @JvmField val d = TransitionValue(initial)
    fun b(): Any = false

    /** Transition.Segment: the initial and target state of a change. */
    interface Segment
}

/** A value read through a getter. */
class TransitionValue(private var current: Any?) {
    fun getValue(): Any? = current
    fun a(): Any? = current
    fun set(value: Any?) { current = value }
}

val IntOffset.Companion.VisibilityThreshold: IntOffset get() = IntOffset(1, 1)

/** Holds a value that animations move; each animation lands on its target at once. */
class Animatable<T>(
    initialValue: T,
    val typeConverter: TwoWayConverter? = null,
    private val visibilityThreshold: T? = null,
    val label: String = "Animatable",
) {
    /** Animatable(initialValue, typeConverter, visibilityThreshold) with the mask of arguments left at their defaults. */
    constructor(initialValue: T, typeConverter: TwoWayConverter?, visibilityThreshold: T?, mask: Int) :
        this(initialValue, typeConverter, visibilityThreshold)

    private val state: MutableState<T> = mutableStateOf(initialValue)
    val value: T get() = state.value
    val targetValue: T get() = state.value
    val isRunning: Boolean get() = false

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null, initialVelocity: T? = null, block: (Animatable<T>.() -> Unit)? = null) {
        state.value = targetValue
        block?.invoke(this)
    }

    suspend fun snapTo(targetValue: T) {
        state.value = targetValue
    }

    suspend fun stop() {}

    /** The animated value, as a state. */
    fun asState(): State<T> = state
}

fun Animatable(initialValue: Float): Animatable<Float> = Animatable<Float>(initialValue)
