// Stands in for the renamed Play services helpers the ink code calls: Preconditions
// (checkNotNull/checkState) and Tasks.forResult, and for the lifecycleScope helper that the
// activities call; collectAsState and a shimmer background in compiled form (p, v).
package X3

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.feature.screens.ImageComposable
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object c0_2 {
    @JvmStatic
    fun <T> l(reference: T?): T = reference ?: throw NullPointerException("null reference")

    @JvmStatic
    fun n(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    @JvmStatic
    fun o(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun t(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** flow.collectAsState(). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun p(flow: StateFlow<*>, composer: Any?): State<Any?> = (flow as StateFlow<Any?>).collectAsState()

    /** Modifier.shimmer(color, brush). */
    @JvmStatic
    fun v(modifier: Modifier, color: Long, brush: Brush, mask: Int): Modifier = ImageComposable.shimmer(modifier, color, brush, mask)
}

object q3_2 {
    @JvmStatic
    fun <T> g(result: T): k4.u_2<T> = k4.u_2<T>().also { it.setResult(result) }
}
