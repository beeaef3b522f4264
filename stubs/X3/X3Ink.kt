// Stands in for the renamed Play services helpers the ink code calls: Preconditions
// (checkNotNull/checkState) and Tasks.forResult, and for the lifecycleScope helper that the
// activities call.
package X3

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
}

object q3_2 {
    @JvmStatic
    fun <T> g(result: T): k4.u_2<T> = k4.u_2<T>().also { it.setResult(result) }
}
