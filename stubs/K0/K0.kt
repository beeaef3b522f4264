// Stands in for androidx.compose.ui.node's ComposeUiNode (l_2) under its name in K0, and the
// coordinates and onPlaced callback of a node (X_2, C0_2).
@file:Suppress("ClassName")

package K0

import androidx.compose.ui.node.NodeCoordinator

typealias l_2 = androidx.compose.ui.node.ComposeUiNode

/** LayoutCoordinates of a coordinator. */
class X_2(@JvmField val a: NodeCoordinator)

/** The onPlaced callback of a node: [t] holds it. */
class C0_2(@JvmField val t: Callback) {
    class Callback(private val onPlaced: ((X_2) -> Unit)?) {
        fun o(): ((X_2) -> Unit)? = onPlaced
    }
}
