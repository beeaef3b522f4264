// Stands in for androidx.compose.ui.node's ComposeUiNode (l_2) and its constructor and setter
// types (k_2, j_2) under their names in K0, and the coordinates and onPlaced callback of a node
// (X_2, C0_2).
@file:Suppress("ClassName")

package K0

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator

typealias l_2 = androidx.compose.ui.node.ComposeUiNode
typealias k_2 = Function0<LayoutNode>
typealias j_2 = Function2<LayoutNode, Int, Unit>

/** LayoutCoordinates of a coordinator. */
class X_2(@JvmField val a: NodeCoordinator)

/** The onPlaced callback of a node: [t] holds it. */
class C0_2(@JvmField val t: Callback) {
    class Callback(private val onPlaced: ((X_2) -> Unit)?) {
        fun o(): ((X_2) -> Unit)? = onPlaced
    }
}
