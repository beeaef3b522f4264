// Stands in for ComposeUiNode's constructor and setters under the name nodes.NodeSetters (the
// same as K0.l_2).

package nodes

object NodeSetters {
    @JvmField val CONSTRUCTOR = K0.l_2.b
    @JvmField val SET_MEASURE_POLICY = K0.l_2.f
    @JvmField val SET_LOCAL_MAP = K0.l_2.e
    @JvmField val SET_KEY_HASH = K0.l_2.g
}
