// Stands in for a click lambda under its name text.MutableStateLambda: it clears a held state.

package text

/** A click that resets [state] to null. */
class MutableStateLambda(private val state: androidx.compose.runtime.MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}
