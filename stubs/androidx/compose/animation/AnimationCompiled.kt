// Stands in for androidx.compose.animation's compiled helpers under the name a_2 (enter and exit
// transitions with their defaults, and the default spring spec).
@file:Suppress("ClassName", "unused")

package androidx.compose.animation

import androidx.compose.animation.core.SpringSpec

object a_2 {
    /** The default spring of enter and exit transitions. */
    @JvmField val c: SpringSpec<Any?> = SpringSpec(visibilityThreshold = null)

    /** slideInVertically(initialOffsetY). */
    @JvmStatic fun e(initialOffsetY: Function1<*, *>): EnterTransition = EnterTransition("slideInVertically")

    /** slideOutVertically(targetOffsetY). */
    @JvmStatic fun f(targetOffsetY: Function1<*, *>): ExitTransition = ExitTransition("slideOutVertically")

    /** fadeIn with its defaults. */
    @JvmStatic fun b(animationSpec: Any?, mask: Int): EnterTransition = fadeIn()

    /** fadeOut with its defaults. */
    @JvmStatic fun c(animationSpec: Any?, mask: Int): ExitTransition = fadeOut()
}
