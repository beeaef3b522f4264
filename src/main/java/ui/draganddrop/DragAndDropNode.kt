package ui.draganddrop

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import app.coroutines.ComposeUpdater
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.DragAndDropTraversableKey
import androidx.compose.ui.draganddrop.DragHitTest

class DragAndDropNode : Modifier.Node(), TraversableNode, DragAndDropTarget {

    var currentTarget: DragAndDropTarget? = null
    var descendantTarget: DragAndDropTarget? = null

    override fun onDetach() {
        // Clearing both lets the null check in DragTargetTraversal pass in the next session after
        // reattaching.
        descendantTarget = null
        currentTarget = null
    }

    /** Asks the current target first, then the descendant target, to accept the drop. */
    fun dispatchDrop(event: DragAndDropEvent): Boolean =
        (currentTarget as DragAndDropNode?)?.dispatchDrop(event)
            ?: (descendantTarget as DragAndDropNode?)?.dispatchDrop(event)
            ?: false

    /** Passes the start to the descendant target, or else to the current target. */
    fun dispatchStarted(event: DragAndDropEvent) {
        (descendantTarget as DragAndDropNode?)?.dispatchStarted(event)
            ?: (currentTarget as DragAndDropNode?)?.dispatchStarted(event)
    }

    /** Passes the exit to the descendant and the current target, then forgets the current target. */
    fun dispatchExited(event: DragAndDropEvent) {
        (descendantTarget as DragAndDropNode?)?.dispatchExited(event)
        (currentTarget as DragAndDropNode?)?.dispatchExited(event)

        // The next move then starts with no current target and treats anything it finds as a fresh
        // entry.
        currentTarget = null
    }

    /**
     * Keeps the current target while the drag stays inside it, otherwise hit-tests the descendants
     * for a new one and tells the entering and leaving targets about the change.
     */
    fun dispatchMoved(event: DragAndDropEvent) {
        // Captured before reassignment, so the leaving target can still be told it was exited.
        val previousTarget = currentTarget

        // While the drag stays inside the previous target, the descendant hit test is skipped
        // entirely.
        val newTarget: DragAndDropTarget? =
            if (previousTarget != null &&
                DragHitTest.isInside(previousTarget, ComposeUpdater.packOffset(event.dragEvent.x, event.dragEvent.y))
            ) {
                previousTarget
            } else {
                val found: TraversableNode?
                if (!node.isAttached) {
                    found = null
                } else {
                    val result = Ref.ObjectRef<Any?>()
                    traverseDescendants(DragHitTestLambda(result, this, event))
                    found = result.element as TraversableNode?
                }
                found as DragAndDropTarget?
            }

        // On entering a child from this node, the child gets start and move first, and then the
        // descendant target is exited.
        if (newTarget != null && previousTarget == null) {
            val target = newTarget as DragAndDropNode
            target.dispatchStarted(event)
            target.dispatchMoved(event)

            (descendantTarget as DragAndDropNode?)?.dispatchExited(event)
        } else if (newTarget == null && previousTarget != null) {
            // On leaving the last child, the drag goes back to the descendant target with start
            // and move before the old child is exited.
            val descendant = descendantTarget
            if (descendant != null) {
                val target = descendant as DragAndDropNode
                target.dispatchStarted(event)
                target.dispatchMoved(event)
            }

            (previousTarget as DragAndDropNode).dispatchExited(event)
        } else if (newTarget != previousTarget) {
            // When switching children, the new target starts before the old one exits.
            if (newTarget != null) {
                val target = newTarget as DragAndDropNode
                target.dispatchStarted(event)
                target.dispatchMoved(event)
            }

            if (previousTarget != null) {
                (previousTarget as DragAndDropNode).dispatchExited(event)
            }
        } else if (newTarget != null) {
            (newTarget as DragAndDropNode).dispatchMoved(event)
        } else {
            (descendantTarget as DragAndDropNode?)?.dispatchMoved(event)
        }

        // Null when the drag is over no interested child, so the next move treats any hit as an
        // entry.
        currentTarget = newTarget
    }

    /** Passes the end to the descendant target, or else to the current target. */
    fun dispatchEnded(event: DragAndDropEvent) {
        (descendantTarget as DragAndDropNode?)?.dispatchEnded(event)
            ?: (currentTarget as DragAndDropNode?)?.dispatchEnded(event)
    }

    override fun traverseKey(): Any = DragAndDropTraversableKey.key
}
