// Stands in for the owner view's drag-and-drop manager under its names in ui.platform.
// Stands in for the owner view's snapshot observer: reads are not tracked, the block runs at once.

package ui.platform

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

class OwnerSnapshotObserver {
    fun <T> observeReads(scope: T, onChanged: (T) -> Unit, block: () -> Unit) = block()
}
