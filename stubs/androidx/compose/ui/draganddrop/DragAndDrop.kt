// Stands in for androidx.compose.ui.draganddrop: the drop target, the drag event, the traversal
// key of drag-and-drop nodes, the hit test of a target and the factory of a node's target. Nothing
// is laid out here, so no point falls inside a target and no node asks for one.

package androidx.compose.ui.draganddrop

import android.view.DragEvent

interface DragAndDropTarget

class DragAndDropEvent(val dragEvent: DragEvent)

object DragHitTest {
    /** Whether the packed position lies inside the target's bounds. */
    @JvmStatic fun isInside(target: Any?, position: Long): Boolean = false
}

object DragAndDropTraversableKey {
    @JvmField val key: Any = DragAndDropTraversableKey
}

object DragAndDropCallbacks {
    /** Makes the target of a node for a drag event. */
    @JvmField var targetFactory: Function1<Any?, Any?> = { null }
}
