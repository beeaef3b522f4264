// Stands in for Compose foundation's drag and fling internals under their names in gestures: the
// drag node, its drag delta and their listener (DragGestureNode, DragEvent.DragDelta,
// DragEventListener), the fling launched on release, and the layer draw task.
@file:Suppress("UNCHECKED_CAST")

package gestures

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

typealias DragNode = androidx.compose.foundation.gestures.DragGestureNode
typealias DragDelta = androidx.compose.foundation.gestures.DragEvent.DragDelta
typealias DragCollector = androidx.compose.foundation.gestures.DragEventListener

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
