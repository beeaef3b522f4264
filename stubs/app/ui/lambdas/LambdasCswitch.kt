// Stands in for foundation's Indication and IndicationModifier under their names in app.ui.lambdas,
// and for Compose's outlined group-end helper under the name LayoutGroups (as i0_2.c).
package app.ui.lambdas

import app.context.ContextElement
import interaction.SessionSource

/** Indication: makes the instance that draws a component's interaction look. */
interface IndicationProvider {
    fun rememberInstance(source: SessionSource, composer: Any?): Any?
}

/** The element that draws an indication instance: kept, not drawn. */
data class IndicationModifier(val instance: Any?) : ContextElement

object LayoutGroups {
    @JvmStatic fun endAndCheckTracing(composer: Any?, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): Boolean =
        i0_2.c(composer, first, second, third, fourth)
}
