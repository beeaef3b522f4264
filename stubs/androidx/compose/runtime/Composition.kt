// Stands in for androidx.compose.runtime's compositions: Composition, ControlledComposition,
// CompositionImpl (which records the values whose state changed) and CompositionContext.
@file:Suppress("unused")

package androidx.compose.runtime

/** A composition context. */
abstract class CompositionContext

/** A composition. */
interface Composition

/** A composition that a recomposer drives. */
interface ControlledComposition : Composition

/** CompositionImpl: [recordWriteOf] records a value whose state changed. */
class CompositionImpl : ControlledComposition {
    private val changed = LinkedHashSet<Any?>()

    fun recordWriteOf(value: Any?) {
        changed.add(value)
    }
}
