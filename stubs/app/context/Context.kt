// Stands in for androidx.compose.ui.Modifier under its names in app.context: a modifier is a
// chain of elements (CombinedContext joins two), of which the view host reads the ones a view
// can show.
// Stands in for androidx.compose.ui's Alignment constants under the name app.context.Alignments.
// Stands in for androidx.compose.ui.Modifier under the name app.context.r_2 (the feed screen's
// modifier parameter in its compiled form).
@file:Suppress("unused")

package app.context

import androidx.compose.ui.Alignment

interface Modifier {
    fun <R> fold(context: R, function: (R, ContextElement) -> R): R
    fun allSatisfy(predicate: (ContextElement) -> Boolean): Boolean
    fun anySatisfies(predicate: (ContextElement) -> Boolean): Boolean = !allSatisfy { !predicate(it) }

    infix fun then(other: Modifier): Modifier =
        if (other is EmptyModifier) this else CombinedContext(this, other)

    companion object : EmptyModifier()
}

/** The empty modifier, under each of its names. */
open class EmptyModifier : Modifier {
    override fun <R> fold(context: R, function: (R, ContextElement) -> R): R = context
    override fun allSatisfy(predicate: (ContextElement) -> Boolean): Boolean = true
    override infix fun then(other: Modifier): Modifier = other
    override fun toString() = "Modifier"
}

object ModifierCompanion : EmptyModifier() {
    val INSTANCE: ModifierCompanion get() = this
}
object BaseModifier : EmptyModifier() {
    val INSTANCE: BaseModifier get() = this
}

/** Modifier.Element. */
interface ContextElement : Modifier {
    override fun <R> fold(context: R, function: (R, ContextElement) -> R): R = function(context, this)
    override fun allSatisfy(predicate: (ContextElement) -> Boolean): Boolean = predicate(this)
}

/** ComposedModifier: an element whose modifier is made when it is materialized. */
open class DeferredElement(val factory: Modifier.() -> Modifier) : ContextElement

/** Modifier.Node: the state behind an element. */
abstract class ModifierNode {
    val node: ModifierNode get() = this
    var isAttached: Boolean = false
    open fun onAttach() {}
    open fun onDetach() {}
}

/** A mutator's slot in the single-flight runner: its job and the value it acquired. */
class FlightSlot(val job: kotlinx.coroutines.Job, val value: Any?)

/** Makes each deferred element's modifier, within the composition. */
fun Modifier.materialize(): Modifier {
    if (allSatisfy(NotDeferredPredicate)) return this
    return fold(Modifier as Modifier) { result, element ->
        result then if (element is DeferredElement) element.factory(Modifier).materialize() else element
    }
}

object Alignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
}

typealias r_2 = Modifier
