// Stands in for Compose foundation's text internals under their names in text: a drag delta
// handler, a click that clears a held state, and a context menu item's label.

package text

fun interface DragHandler {
    fun onDelta(delta: Long)
}

/** A click that resets [state] to null. */
class MutableStateLambda(private val state: androidx.compose.runtime.MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** A text context menu item: its label's string resource. */
class TextMenuItems(@JvmField val stringId: Int)
