// Stands in for the owner view's drag-and-drop manager under its names in ui.platform.

package ui.platform

import androidx.compose.ui.node.OwnerSnapshotObserver

class DragAndDropManagerImpl {
    val interestedTargets: MutableSet<Any?> = LinkedHashSet()
}

class OwnerView {
    val dragAndDropManager: Any = DragAndDropManagerImpl()
    val snapshotObserver = OwnerSnapshotObserver()

    companion object {
        @JvmStatic val instance = OwnerView()
    }
}

object DragAndDropCallbacks {
    /** Makes the target of a node for a drag event; no node asks for one here. */
    @JvmField var targetFactory: Function1<Any?, Any?> = { null }
}
