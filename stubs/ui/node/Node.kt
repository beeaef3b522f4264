// Stands in for androidx.compose.ui.node's traversal and owner lookup under their names in
// ui.node; modifier nodes have no tree here, so a traversal visits nothing.

package ui.node

interface TraversableNode {
    fun traverseKey(): Any
}

enum class TraverseAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

object NodeTraversal {
    @JvmStatic fun traverseDescendants(node: Any, visit: Function1<Any?, Any?>) {}
}

object NodeOwners {
    @JvmStatic fun requireOwner(node: Any): Any = ui.platform.OwnerView.instance
}
