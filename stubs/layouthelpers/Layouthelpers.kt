// Stands in for Compose's outlined node-building helpers under the name layouthelpers.LayoutHelpers
// (the same helpers as j.I_2, and the four group ends after a layout's content).

package layouthelpers

import androidx.compose.runtime.ComposerImpl

object LayoutHelpers {
    @JvmStatic fun updateKeyHash(hash: Int, composer: Any?, value: Int, setter: Function2<*, *, *>) = j.I_2.q(hash, composer, value, setter)

    @JvmStatic fun materializeAndStart(changed: Int, materializer: Any?, updater: Any?, composer: Any?, key: Int) =
        j.I_2.r(changed, materializer, updater, composer, key)

    /** Ends four groups in turn (true for a node). */
    @JvmStatic fun endLayoutGroups(composer: Any?, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        val impl = composer as ComposerImpl
        impl.end(first)
        impl.end(second)
        impl.end(third)
        impl.end(fourth)
    }
}
