// Stands in for Compose's outlined node-building helpers under the name j.I_2.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package j

import androidx.compose.runtime.ComposerImpl

object I_2 {
    /** Sets the composite key hash on the node being built. */
    @JvmStatic fun q(hash: Int, composer: Any?, value: Int, setter: Function2<*, *, *>) {
        (setter as Function2<Any?, Any?, Any?>).invoke((composer as ComposerImpl).parent, value)
    }

    /** Runs the modifier materializer, then opens the content group. */
    @JvmStatic fun r(changed: Int, materializer: Any?, updater: Any?, composer: Any?, key: Int) {
        (materializer as androidx.compose.ui.layout.ModifierMaterializer).k(updater, composer, changed)
        (composer as ComposerImpl).startGroup(key)
    }
}
