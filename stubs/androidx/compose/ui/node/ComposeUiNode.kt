// Stands in for androidx.compose.ui.node's ComposeUiNode: the node a layout emits, its constructor
// and the setters the composer applies to it (here they fill the view host's LayoutNode).

package androidx.compose.ui.node

import androidx.compose.ui.Modifier

interface ComposeUiNode {
    var measurePolicy: Any?
    var modifier: Modifier
    var compositeKeyHash: Int
    var compositionLocalMap: Any?

    companion object {
        val Constructor: () -> LayoutNode = LayoutNode.Constructor
        val SetModifier: LayoutNode.(Modifier) -> Unit = { this.modifier = it }
        val SetResolvedCompositionLocals: LayoutNode.(Any?) -> Unit = { this.compositionLocalMap = it }
        val SetMeasurePolicy: LayoutNode.(Any?) -> Unit = { this.measurePolicy = it }
        val SetCompositeKeyHash: LayoutNode.(Int) -> Unit = { this.compositeKeyHash = it }
    }
}
