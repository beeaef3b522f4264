// Stands in for Compose runtime's composition types under their names in Z (dispatch lambda).
@file:Suppress("ClassName")

package Z

/** A composition context. */
open class m0_2

/** A composition. */
interface J_2

/** CompositionImpl: [A] records a value whose state changed. */
class A_2 : J_2 {
    private val changed = LinkedHashSet<Any?>()

    fun A(value: Any?) {
        changed.add(value)
    }
}
