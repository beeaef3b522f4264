// Stands in for androidx.compose.ui.node's requireOwner under its name ui.node.NodeOwners: every
// node is attached to the one Owner here.

package ui.node

import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.platform.AndroidDragAndDropManager

object NodeOwners {
    private val owner = object : Owner {
        override val dragAndDropManager: Any = AndroidDragAndDropManager()
        override val snapshotObserver = OwnerSnapshotObserver()
    }

    @JvmStatic fun requireOwner(node: Any): Any = owner
}
