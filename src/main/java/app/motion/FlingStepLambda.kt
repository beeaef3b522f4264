package app.motion

import androidx.compose.foundation.gestures.FlingState
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.jvm.internal.Ref

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring

/** Animation step: scrolls by the distance moved since the previous frame and adds the consumed part to [lastValueRef]. */
class FlingStepLambda(
    private val lastValueRef: Ref.FloatRef,
    private val scrollingLogic: ScrollingLogic,
    private val state: FlingState,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        // lastValueRef holds the progress already applied, so delta is what remains since the last
        // frame.
        val delta = value - lastValueRef.element
        val offset = scrollingLogic.reverseIfNeeded(scrollingLogic.toOffset(delta))
        val target = state.controller
        val consumed = scrollingLogic.toOffset(scrollingLogic.toFloat(ScrollingLogic.performScroll(target, target.scrollScope, offset, 1)))
        // Adding only the consumed part lets unconsumed distance carry into the next delta. From 4
        // at value 10 with 5 consumed, the next frame at 12 gives delta 3.
        lastValueRef.element += consumed
    }
}

/** Animates from zero to the decoded [available] velocity, scrolling on every frame. */
fun flingAnimation(
    scrollingLogic: ScrollingLogic,
    available: Long,
    lastValueRef: Ref.FloatRef,
): suspend FlingState.() -> Unit = {
    val target = scrollingLogic.toFloat(available)
    animate(0f, target, 0f, spring(0f, null, 7), FlingStepLambda(lastValueRef, scrollingLogic, this))
}
