// Stands in for Compose UI's node internals under their names in node: the node constructor and
// key-hash setter, the owner lookup, and the coordinator that draws a node's layer.

package node

import androidx.compose.ui.node.LayoutNode

object ComposeNodeHelpers {
    @JvmField val CONSTRUCTOR: () -> LayoutNode = K0.l_2.b
    @JvmField val SET_COMPOSITE_KEY_HASH: Function2<LayoutNode, Int, Unit> = K0.l_2.g
}

typealias NodeOwners = ui.node.NodeOwners

/** The node a coordinator belongs to. */
interface NodeRef {
    fun isAttached(): Boolean
}

/** Draws a node's content; [drawSkipped] tells whether the last draw found the node detached. */
abstract class LayerCoordinator(@JvmField val layoutNode: NodeRef) {
    @JvmField var drawSkipped = false
    abstract fun performDraw(canvas: androidx.compose.ui.graphics.Canvas, layer: androidx.compose.ui.graphics.layer.GraphicsLayer?)

    companion object {
        @JvmField val sharedPaint = android.graphics.Paint()
    }
}

object ObserverCallbacks {
    /** A state that a layer's draw read has changed: the view host draws again by recomposing. */
    @JvmField val layerChanged: (Any?) -> Unit = { androidx.compose.runtime.Recomposer.invalidateAll() }
}
