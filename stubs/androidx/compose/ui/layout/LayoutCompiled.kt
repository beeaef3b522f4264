// Stands in for androidx.compose.ui.layout's Measurable.layoutId, Modifier.layout,
// Modifier.layoutId, modifierMaterializerOf and Modifier.onGloballyPositioned under the name a_2.
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic fun getLayoutId(measurable: Any?): Any? = (measurable as? Measurable)?.layoutId

    /** Modifier.layout(measure): kept, not measured. */
    @JvmStatic fun layout(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier = modifier.inert("layout", measure)

    @JvmStatic fun layoutId(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    @JvmStatic fun modifierMaterializerOf(modifier: Modifier): ModifierMaterializer = ModifierMaterializer(modifier)

    @JvmStatic fun onGloballyPositioned(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned { (onPositioned as Function1<Any?, Any?>).invoke(it) }
}

/** What modifierMaterializerOf returns: sets the modifier on the node being built. */
class ModifierMaterializer(private val modifier: Modifier) {
    operator fun invoke(updater: Any?, composer: Any?, changed: Int) {
        val impl = composer as ComposerImpl
        impl.parent.modifier = impl.materialize(modifier)
    }
}
