/*
 * Prepares every attached node for a new drag session. It asks DragAndDropCallbacks.targetFactory
 * for a target for the event, stores the answer in descendantTarget, and adds accepting nodes to
 * the owner manager's interestedTargets, which DragHitTestLambda checks later. foundTarget ends
 * true if any visited node accepted.
 */
package ui.draganddrop

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.internal.throwIllegalStateException
import ui.node.NodeOwners
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.draganddrop.DragAndDropCallbacks
import androidx.compose.ui.platform.AndroidDragAndDropManager
import androidx.compose.ui.node.Owner
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget

// Asks each attached node for a drop target and registers the nodes that accept
class DragTargetTraversal(
    val event: DragAndDropEvent,
    val rootNode: DragAndDropNode,
    val foundTarget: Ref.BooleanRef,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(visited: Any?): Any? {
        val node = visited as DragAndDropNode
        val action: TraverseDescendantsAction
        if (!node.isAttached) {
            // A detached node and all its descendants are left out of the session.
            action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        } else {
            // A non-null target here means the node still holds one from earlier; this throws
            // instead of overwriting it.
            if (node.descendantTarget != null) {
                throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            }
            val target = DragAndDropCallbacks.targetFactory.invoke(event) as DragAndDropTarget?
            node.descendantTarget = target
            val accepted = target != null
            if (accepted) {
                ((NodeOwners.requireOwner(rootNode) as Owner).dragAndDropManager as AndroidDragAndDropManager).interestedTargets.add(node)
            }
            // Sticky OR: once one node accepts, later refusals keep the flag true.
            foundTarget.element = foundTarget.element || accepted
            action = TraverseDescendantsAction.ContinueTraversal
        }
        return action
    }
}
