// Stands in for the Compose names that app.ui2 misses: AnimatedContent's ContentTransform (N)
// and transition scope (s_2), and the adapter that hands a value on to a callback.
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

typealias s_2 = androidx.compose.animation.AnimatedContentTransitionScope<Any?>

/** ContentTransform(enter, exit, zIndex) with its defaults. */
fun N(enter: EnterTransition, exit: ExitTransition, zIndex: Float, mask: Int): ContentTransform =
    ContentTransform(enter, exit, zIndex)

/** Hands the value it is called with on to [callback]. */
class LambdaAdapter(private val kind: Int, private val callback: Function1<*, *>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (callback as Function1<Any?, Any?>).invoke(value)
    }
}

/** The fade of an enter or exit transition. */
data class ToggleState(val alpha: Float, val animationSpec: Any?)

/** The size change of an enter or exit transition. */
data class ComposeApplierHelper(val alignment: Any?, val size: Function1<*, *>, val animationSpec: Any?, val clip: Boolean)

/** The scale of an enter or exit transition. */
data class ScaleData(val scale: Float, val transformOrigin: Long, val animationSpec: Any?)
