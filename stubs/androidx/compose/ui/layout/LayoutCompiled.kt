// Stands in for androidx.compose.ui.layout's compiled helpers under the name a_2.
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.inert
import androidx.compose.ui.materialize
import androidx.compose.runtime.ComposerImpl

object a_2 {
    /** The layout id a measurable carries. */
    @JvmStatic fun e(measurable: Any?): Any? = (measurable as? LayoutIdHolder)?.layoutId

    /** Modifier.layout(measure): kept, not measured. */
    @JvmStatic fun g(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier = modifier.inert("layout", measure)

    @JvmStatic fun h(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    /** modifierMaterializerOf(modifier): sets the modifier on the node being built. */
    @JvmStatic fun i(modifier: Modifier): ModifierMaterializer = ModifierMaterializer(modifier)

    @JvmStatic fun k(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned { (onPositioned as Function1<Any?, Any?>).invoke(it) }
}

interface LayoutIdHolder {
    val layoutId: Any?
}

class ModifierMaterializer(private val modifier: Modifier) {
    fun k(updater: Any?, composer: Any?, changed: Int) {
        val impl = composer as ComposerImpl
        impl.parent.modifier = impl.materialize(modifier)
    }
}
