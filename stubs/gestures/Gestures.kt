// Stands in for Compose foundation's drag and fling internals under their names in gestures: the
// drag node's delta channel and its collector, the fling launched on release, and the layer draw task.
@file:Suppress("UNCHECKED_CAST")

package gestures

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** A drag source: [canDrag] filters the changes, each accepted delta reaches [onDragDelta] in order. */
class DragNode(
    @JvmField val canDrag: (androidx.compose.ui.input.pointer.PointerInputChange) -> Boolean,
    private val scope: CoroutineScope,
    private val onDragDelta: (Long) -> Unit,
) {
    @JvmField var isListening = false
    @JvmField var channel: Channel<Any?>? = null
    fun coroutineScope(): CoroutineScope = scope
    fun onDelta(delta: Long) = onDragDelta(delta)
}

data class DragDelta(val delta: Long)

/** The suspend body (scope, continuation) that hands each queued delta on to the node. */
class DragCollector(private val node: DragNode, private val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { for (event in node.channel!!) node.onDelta((event as DragDelta).delta) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** A draggable state that settles with a fling. */
interface MotionDragState {
    fun coroutineScope(): CoroutineScope
    suspend fun fling(velocityX: Float, velocityY: Float)
}

/** The suspend body (scope, continuation) that flings [state] with the release velocity. */
class FlingAnimation(private val state: MotionDragState, private val velocityX: Float, private val velocityY: Float, private val completion: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { state.fling(velocityX, velocityY) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Draws the coordinator's content on the canvas (into the layer, if any). */
class DrawTask(private val coordinator: androidx.compose.ui.node.NodeCoordinator, private val canvas: androidx.compose.ui.graphics.Canvas, private val layer: androidx.compose.ui.graphics.layer.GraphicsLayer?, private val kind: Int) :
    () -> Unit {
    override fun invoke() = coordinator.performDraw(canvas, layer)
}
