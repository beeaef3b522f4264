// Stands in for androidx.compose.foundation.gestures: the scroll orientation, the fling behaviour,
// ScrollingLogic, scrolling along one axis with a fling that ends at once, and the drag node with
// its queued drag events and their listener.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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
    suspend fun doFlingAnimation(available: androidx.compose.ui.unit.Velocity): androidx.compose.ui.unit.Velocity = available

    companion object {
        /** Scrolls [target] by [offset]; nothing is scrolled here. */
        @JvmStatic fun performScroll(target: ScrollingLogic, scope: Any?, offset: Long, source: Int): Long = 0L
    }
}

/** The scope a fling animates in: the scrolling logic and its scroll scope. */
class FlingState(val controller: ScrollingLogic, val scrollScope: Any?)

/** A drag source: [canDrag] filters the changes, each accepted delta reaches [onDragDelta] in order. */
class DragGestureNode(
    @JvmField val canDrag: (androidx.compose.ui.input.pointer.PointerInputChange) -> Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val onDragDelta: (Long) -> Unit,
) {
    @JvmField var isListeningForEvents = false
    @JvmField var channel: kotlinx.coroutines.channels.Channel<Any?>? = null
    fun coroutineScope(): kotlinx.coroutines.CoroutineScope = scope
    fun onDelta(delta: Long) = onDragDelta(delta)
}

/** The events a drag node queues for its listener. */
sealed class DragEvent {
    /** A drag by [delta], a packed Offset. */
    data class DragDelta(val delta: Long) : DragEvent()
}

/** The suspend body (scope, continuation) that hands each queued delta on to the node. */
@Suppress("UNCHECKED_CAST")
class DragEventListener(private val node: DragGestureNode, private val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { for (event in node.channel!!) node.onDelta((event as DragEvent.DragDelta).delta) }
            .startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
}
