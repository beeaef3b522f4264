// Stands in for Compose's outlined group-end helper under the name app.ui.lambdas.i0_2.
@file:Suppress("ClassName")

package app.ui.lambdas

import runtime.ComposerImpl

object i0_2 {
    /** Ends four groups in turn (true for a node), then reports whether tracing is on. */
    @JvmStatic fun c(composer: Any?, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): Boolean {
        val impl = composer as ComposerImpl
        impl.r(first)
        impl.r(second)
        impl.r(third)
        impl.r(fourth)
        return false
    }
}
