// Stands in for androidx.compose.ui's Modifier (a chain of elements, CombinedModifier joining
// two), Modifier.Element, Modifier.Node, ComposedModifier, Modifier.composed (also with a factory
// called with its composer) and Composer.materialize, the elements
// the view host shows (click, tag, description), Alignment and AbsoluteAlignment.
@file:Suppress("unused")

package androidx.compose.ui

import androidx.compose.runtime.Composer

interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun all(predicate: (Element) -> Boolean): Boolean
    fun any(predicate: (Element) -> Boolean): Boolean = !all { !predicate(it) }

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /** The state behind an element. */
    abstract class Node {
        val node: Node get() = this
        var isAttached: Boolean = false
        open fun onAttach() {}
        open fun onDetach() {}
    }

    /** The empty modifier. */
    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

typealias CombinedModifier = app.context.CombinedContext

/** An element whose modifier is made when it is materialized. */
open class ComposedModifier(val factory: Modifier.() -> Modifier) : Modifier.Element

fun Modifier.composed(inspectorInfo: Any? = null, factory: Modifier.() -> Modifier): Modifier = this then ComposedModifier(factory)

/** Modifier.composed with a factory that takes the composer and changed flags. */
@Suppress("UNCHECKED_CAST")
fun Modifier.composed(inspectorInfo: Any?, factory: Function3<*, *, *, *>): Modifier =
    composed(inspectorInfo) { (factory as Function3<Any?, Any?, Any?, Any?>).invoke(this, androidx.compose.runtime.ComposerImpl.current, 0) as Modifier }

/** Makes each composed element's modifier, within the composition. */
fun Composer.materialize(modifier: Modifier): Modifier {
    if (modifier.all(app.context.NotDeferredPredicate)) return modifier
    return modifier.foldIn(Modifier as Modifier) { result, element ->
        result then if (element is ComposedModifier) materialize(element.factory(Modifier)) else element
    }
}

/** An element that only carries layout or drawing data, which nothing here lays out. */
data class InertElement(val name: String, val value: Any? = null) : Modifier.Element

fun Modifier.inert(name: String, value: Any? = null): Modifier = this then InertElement(name, value)

/** Elements the view host shows. */
data class ClickableElement(val enabled: Boolean, val onClick: () -> Unit) : Modifier.Element
data class TestTagElement(val tag: String) : Modifier.Element
data class DescriptionElement(val description: String) : Modifier.Element

fun Modifier.zIndex(zIndex: Float): Modifier = inert("zIndex", zIndex)

interface Alignment {
    interface Horizontal
    interface Vertical

    /** The offset (packed IntOffset) of a [size] item in [space] (both packed IntSize). */
    fun align(size: Long, space: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Long {
        val bias = this as BiasAlignment
        val horizontal = if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr) bias.horizontalBias else -bias.horizontalBias
        val x = BiasAlignment.align((size shr 32).toInt(), (space shr 32).toInt(), horizontal)
        return (x.toLong() shl 32) or (BiasAlignment.align(size.toInt(), space.toInt(), bias.verticalBias).toLong() and 0xffffffffL)
    }

    companion object {
        val TopStart: Alignment = BiasAlignment(-1f, -1f)
        val TopCenter: Alignment = BiasAlignment(0f, -1f)
        val TopEnd: Alignment = BiasAlignment(1f, -1f)
        val CenterStart: Alignment = BiasAlignment(-1f, 0f)
        val Center: Alignment = BiasAlignment(0f, 0f)
        val CenterEnd: Alignment = BiasAlignment(1f, 0f)
        val BottomStart: Alignment = BiasAlignment(-1f, 1f)
        val BottomCenter: Alignment = BiasAlignment(0f, 1f)
        val BottomEnd: Alignment = BiasAlignment(1f, 1f)
        val Top: Vertical = BiasAlignment.Vertical(-1f)
        val CenterVertically: Vertical = BiasAlignment.Vertical(0f)
        val Bottom: Vertical = BiasAlignment.Vertical(1f)
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
        val End: Horizontal = BiasAlignment.Horizontal(1f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    data class Horizontal(val bias: Float) : Alignment.Horizontal
    data class Vertical(val bias: Float) : Alignment.Vertical

    companion object {
        /** Where a [size] item starts in [space] for [bias] (-1 start, 0 centre, 1 end). */
        fun align(size: Int, space: Int, bias: Float): Int = Math.round((space - size) / 2f * (1 + bias))
        fun biasOf(alignment: Any?): Float = when (alignment) {
            is Horizontal -> alignment.bias
            is Vertical -> alignment.bias
            else -> -1f
        }
    }
}

object AbsoluteAlignment {
    val Left: Alignment.Horizontal = Alignment.Start
    val Right: Alignment.Horizontal = Alignment.End
}

annotation class ExperimentalComposeUiApi
