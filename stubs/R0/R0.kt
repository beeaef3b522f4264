// Stands in for androidx.compose.ui.semantics under its shortened names in R0.
// Stands in for androidx.compose.ui.semantics' receiver, configuration, actions and
// AccessibilityAction under their names in R0.
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package R0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object l_2 {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants) { (properties as Function1<Any?, Any?>).invoke(this) }
}

/** Boolean semantics properties: [a] testTagsAsResourceId. */
object s_2 {
    @JvmField val a: BooleanProperty = BooleanProperty { receiver, value -> receiver.testTagsAsResourceId = value }
}

class BooleanProperty(private val set: (SemanticsPropertyReceiver, Boolean) -> Unit) {
    fun a(receiver: SemanticsPropertyReceiver, value: Boolean) = set(receiver, value)
}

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
