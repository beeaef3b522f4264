// Stands in for androidx.compose.ui.node's TraversableNode, its traversal and the Owner a node is
// attached to; modifier nodes have no tree here, so a traversal visits nothing.

package androidx.compose.ui.node

interface TraversableNode {
    fun traverseKey(): Any

    companion object {
        enum class TraverseDescendantsAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
    }
}

@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun TraversableNode.traverseDescendants(block: Function1<Any?, Any?>) {}

/** The view a node is attached to: its drag-and-drop manager and snapshot observer. */
interface Owner {
    val dragAndDropManager: Any
    val snapshotObserver: OwnerSnapshotObserver
}
