// Stands in for kotlin.text's StringsKt functions under their names in package text.
// Stands in for Compose foundation's text internals under their names in text: a drag delta
// handler, a click that clears a held state, and a context menu item's label.

package text

object StringPredicates {
    @JvmStatic fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
}

object StringSlices {
    @JvmStatic fun contains(value: String, other: String, ignoreCase: Boolean): Boolean = value.contains(other, ignoreCase)
    @JvmStatic fun split(value: String, delimiters: Array<String>): List<String> = value.split(*delimiters)
    @JvmStatic fun substringAfter(value: String, delimiter: String): String = value.substringAfter(delimiter)
}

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
