// Stands in for a Compose node [c_2] and its listener registry [J] under their names in q0.
@file:Suppress("ClassName")

package q0

/** A listener. */
open class d_2

/** The listeners of a node: [n] removes one. */
class Listeners {
    private val items = LinkedHashSet<d_2>()

    fun n(listener: d_2) {
        items.remove(listener)
    }
}

class c_2 {
    @JvmField val J = Listeners()
}
