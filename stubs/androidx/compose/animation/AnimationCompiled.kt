// Stands in for androidx.compose.animation's default spring of enter and exit transitions, under
// the name a_2.c.
@file:Suppress("ClassName", "unused")

package androidx.compose.animation

import androidx.compose.animation.core.SpringSpec

object a_2 {
    /** The default spring of enter and exit transitions. */
    @JvmField val c: SpringSpec<Any?> = SpringSpec(visibilityThreshold = null)
}
