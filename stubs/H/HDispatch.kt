// Stands in for Compose foundation's text internals under their names in H: the selection handle,
// the keyboard-action runner, and a text whose annotations are built on first use.
@file:Suppress("ClassName")

package H

/** Handle. */
enum class Z_2 { Cursor, SelectionStart, SelectionEnd }

/** Runs the keyboard action [n] is given. */
class KeyboardActionRunner(private val onAction: (Z0.m_2) -> Unit) {
    fun n(action: Z0.m_2) = onAction(action)
}

/** The state of a core text field: [u] its keyboard-action runner. */
class p0_2(@JvmField val u: KeyboardActionRunner)

/** The builder handed to each transform. */
class x0_2(@JvmField val a: T0.c_2)

/** A text [a] with the transforms [d] that annotate it; [c] keeps the result once built. */
class Y0_2(@JvmField val a: T0.e_2, @JvmField val d: List<Any?>, @JvmField var c: T0.e_2? = null)
