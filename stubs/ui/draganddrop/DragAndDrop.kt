// Stands in for androidx.compose.ui.draganddrop's target, event and hit test under their names in
// ui.draganddrop; nothing is laid out here, so no point falls inside a target.

package ui.draganddrop

import android.view.DragEvent

interface DragAndDropTarget

class DragEventWrapper(val dragEvent: DragEvent)

object DragHitTest {
    @JvmStatic fun isInside(target: Any?, position: Long): Boolean = false
}

object DragAndDropTraverseKey {
    @JvmField val key: Any = DragAndDropTraverseKey
}
