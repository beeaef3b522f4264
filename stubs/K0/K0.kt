// Stands in for androidx.compose.ui.node's ComposeUiNode constructor and setters under their
// shortened names in K0: they build and fill the view host's LayoutNode.
// Stands in for androidx.compose.ui.node's layout node, coordinator and placement under their
// names in K0 (the members the dispatch lambda calls).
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

/** LayoutNode: [owner] the view it is attached to. */
open class L_2 {
    @JvmField var owner: Any? = null
}

/** requireOwner. */
object O {
    @JvmStatic fun a(node: L_2): Any = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}

/** NodeCoordinator: [H] the wrapped coordinator, [B] its placement scope when it has one. */
open class Y_2 : I0.i0_2() {
    @JvmField var H: Y_2? = null
    @JvmField var B: I0.h0_2? = null
}

/** LayoutCoordinates of a coordinator. */
class X_2(@JvmField val a: Y_2)

/** The measure pass of a node: [a] the node, [a]() its outer coordinator. */
class V_2(@JvmField val a: L_2, private val coordinator: Y_2) {
    fun a(): Y_2 = coordinator
}

/** The place call of a node: [U] the layer block, [V] the layer, [W] the position, [X] the zIndex. */
class S_2(@JvmField val U: Function1<Any?, Unit>?, @JvmField val V: Any?, @JvmField val W: Long, @JvmField val X: Float)

/** The onPlaced callback of a node: [t] holds it. */
class C0_2(@JvmField val t: Callback) {
    class Callback(private val onPlaced: ((X_2) -> Unit)?) {
        fun o(): ((X_2) -> Unit)? = onPlaced
    }
}
