package ui.draganddrop

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ui.errors.InlineErrors
import ui.node.NodeOwners
import ui.node.TraverseAction
import ui.platform.DragAndDropCallbacks
import ui.platform.DragAndDropManagerImpl
import ui.platform.OwnerView

// Asks each attached node for a drop target and registers the nodes that accept
class DragTargetTraversal(
    val event: DragEventWrapper,
    val rootNode: DragAndDropNode,
    val foundTarget: Ref.BooleanRef,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(visited: Any?): Any? {
        val node = visited as DragAndDropNode
        val action: TraverseAction
        // A detached node's whole subtree is skipped, so none of its descendants are asked.
        if (!node.isAttached) {
            action = TraverseAction.SkipSubtreeAndContinueTraversal
        } else {
            // The target must be null when a session starts. In this node, only onDetach clears
            // it.
            if (node.descendantTarget != null) {
                InlineErrors.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            }
            val target = DragAndDropCallbacks.targetFactory.invoke(event) as DragAndDropTarget?
            node.descendantTarget = target
            val accepted = target != null
            if (accepted) {
                ((NodeOwners.requireOwner(rootNode) as OwnerView).dragAndDropManager as DragAndDropManagerImpl).interestedTargets.add(node)
            }
            // The OR keeps the flag true once any node has accepted.
            foundTarget.element = foundTarget.element || accepted
            // Traversal continues after a refusal, so descendants can still accept.
            action = TraverseAction.ContinueTraversal
        }
        return action
    }
}
