// Stands in for androidx.compose.ui.node's ComposeUiNode constructor and setters under their
// shortened names in K0: they build and fill the view host's LayoutNode.
@file:Suppress("ClassName")

package K0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

typealias k_2 = Function0<LayoutNode>
typealias j_2 = Function2<LayoutNode, Int, Unit>

object l_2 {
    @JvmField val b: k_2 = LayoutNode.Constructor
    @JvmField val d: Function2<LayoutNode, Modifier, Unit> = { node, modifier -> node.modifier = modifier }
    @JvmField val e: Function2<LayoutNode, Any?, Unit> = { node, locals -> node.localMap = locals }
    @JvmField val f: Function2<LayoutNode, Any?, Unit> = { node, policy -> node.measurePolicy = policy }
    @JvmField val g: j_2 = { node, hash -> node.compositeKeyHash = hash }
}
