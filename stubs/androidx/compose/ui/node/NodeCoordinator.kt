// Stands in for androidx.compose.ui.node's NodeCoordinator (the placeable that measures, places and
// draws a node's content) and LayoutNodeLayoutDelegate and MeasurePassDelegate (a node's outer
// coordinator and its pending place call). Nothing is laid out or drawn here.

package androidx.compose.ui.node

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.Placeable

/** The layout node as its coordinator sees it. */
interface NodeRef {
    fun isAttached(): Boolean
}

/** [wrappedBy] the coordinator that wraps this one, [placementScope] its placement scope when it
 * has one; [lastLayerDrawingWasSkipped] tells whether the last draw found the node detached. */
abstract class NodeCoordinator(@JvmField val layoutNode: NodeRef) : Placeable() {
    @JvmField var wrappedBy: NodeCoordinator? = null
    @JvmField var placementScope: Placeable.PlacementScope? = null
    @JvmField var lastLayerDrawingWasSkipped = false

    abstract fun performDraw(canvas: Canvas, layer: GraphicsLayer?)

    companion object {
        @JvmField val sharedPaint = android.graphics.Paint()

        /** A state that a layer's draw read has changed: the view host draws again by recomposing. */
        @JvmField val onCommitAffectingLayer: (Any?) -> Unit = { androidx.compose.runtime.Recomposer.invalidateAll() }
    }
}

/** [layoutNode] the node; getOuterCoordinator() its outermost coordinator. */
class LayoutNodeLayoutDelegate(@JvmField val layoutNode: LayoutNode, private val outerCoordinator: NodeCoordinator) {
    fun getOuterCoordinator(): NodeCoordinator = outerCoordinator
}

/** The pending place call of a node's outer coordinator: its layer block or layer, position
 * (packed) and zIndex. */
class MeasurePassDelegate(
    @JvmField val placeOuterCoordinatorLayerBlock: Function1<Any?, Unit>?,
    @JvmField val placeOuterCoordinatorLayer: GraphicsLayer?,
    @JvmField val placeOuterCoordinatorPosition: Long,
    @JvmField val placeOuterCoordinatorZIndex: Float,
)
