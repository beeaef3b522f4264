// Stands in for androidx.compose.ui.semantics' receiver, configuration, actions and
// AccessibilityAction under their names in R0.
@file:Suppress("ClassName")

package R0

/** SemanticsPropertyReceiver. */
interface w_2

/** A semantics key, known by its name. */
class SemanticsKey(val name: String)

/** SemanticsConfiguration: [j] sets a key's value. */
class j_2 : w_2 {
    val values = LinkedHashMap<SemanticsKey, Any?>()

    fun j(key: SemanticsKey, value: Any?) {
        values[key] = value
    }
}

/** SemanticsActions: [r] Expand, [s] PartialExpand, [t] Dismiss. */
object i_2 {
    @JvmField val r = SemanticsKey("Expand")
    @JvmField val s = SemanticsKey("PartialExpand")
    @JvmField val t = SemanticsKey("Dismiss")
}

/** AccessibilityAction(label, action). */
data class a_2(val label: String?, val action: Function<*>?)
