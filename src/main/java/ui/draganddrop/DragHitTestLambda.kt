/*
 * Visits descendant nodes during a drag hit test and records the first node that registered
 * interest in the current session and contains the drag position, then stops the walk. If no node
 * matches, result.element stays null, which dispatchMoved treats as having no target.
 */
package ui.draganddrop

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.coroutines.ComposeUpdater
import ui.node.NodeOwners
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.platform.AndroidDragAndDropManager
import androidx.compose.ui.node.Owner
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragHitTest

// Stops at the first interested node that lies under the drag position
class DragHitTestLambda(
    val result: Ref.ObjectRef<Any?>,
    val rootNode: DragAndDropNode,
    val event: DragAndDropEvent,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(visited: Any?): Any? {
        val traversable = visited as TraversableNode
        val node = traversable as DragAndDropNode
        // Interested nodes are the ones DragTargetTraversal added when the target factory returned
        // a target for them.
        if (((NodeOwners.requireOwner(rootNode) as Owner).dragAndDropManager as AndroidDragAndDropManager).interestedTargets.contains(node)) {
            if (DragHitTest.isInside(node, ComposeUpdater.packOffset(event.dragEvent.x, event.dragEvent.y))) {
                result.element = traversable
                return TraverseDescendantsAction.CancelTraversal
            }
        }
        // A node that does not match does not stop the walk, so its own descendants are still
        // tested.
        return TraverseDescendantsAction.ContinueTraversal
    }
}
