// Stands in for foundation.layout's consumeWindowInsets element under its name z.s0_2.
@file:Suppress("ClassName")

package z

/** The modifier that marks the insets as consumed for its content. */
data class s0_2(val insets: Any?) : app.context.ContextElement
