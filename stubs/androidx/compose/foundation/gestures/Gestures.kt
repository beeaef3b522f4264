// Stands in for androidx.compose.foundation.gestures: the scroll orientation, the fling behaviour,
// and ScrollingLogic, scrolling along one axis with a fling that ends at once.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

enum class Orientation { Vertical, Horizontal }

/** How a scrollable flings. */
interface FlingBehavior

/** The scroll state a fling drives: [consume] takes what it can of a delta. */
open class ScrollAnimationState {
    var isFinished: Boolean = true
    open fun consume(delta: Long): Float = 0f
}

open class ScrollingLogic(val vertical: Boolean = true) {
    val animationState = ScrollAnimationState()
    val scrollScope: Any? = null

    /** The delta as an offset along the axis. */
    fun toOffset(delta: Float): Long = (if (vertical) Offset(0f, delta) else Offset(delta, 0f)).packedValue

    /** The offset's part along the axis. */
    fun toFloat(offset: Long): Float = if (vertical) Offset(offset).y else Offset(offset).x

    /** The offset, reversed for a reversed layout (never here). */
    fun reverseIfNeeded(offset: Long): Long = offset

    /** Flings with [available] velocity; the fling ends at once and leaves it all. */
    suspend fun doFlingAnimation(available: f1.o_2): f1.o_2 = available

    companion object {
        /** Scrolls [target] by [offset]; nothing is scrolled here. */
        @JvmStatic fun performScroll(target: ScrollingLogic, scope: Any?, offset: Long, source: Int): Long = 0L
    }
}

/** The scope a fling animates in: the scrolling logic and its scroll scope. */
class FlingState(val controller: ScrollingLogic, val scrollScope: Any?)
