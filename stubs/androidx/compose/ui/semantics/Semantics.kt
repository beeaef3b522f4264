// Stands in for androidx.compose.ui.semantics: the description and test tag reach the view; the
// semantics configuration, property keys, actions, scroll axis ranges and nodes as plain values.
package androidx.compose.ui.semantics

import androidx.compose.ui.DescriptionElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.TestTagElement

open class SemanticsPropertyReceiver {
    var contentDescription: String? = null
    var testTag: String? = null
    var testTagsAsResourceId: Boolean = false
    var role: Any? = null
    var stateDescription: String? = null
    var heading: Boolean = false
    var selected: Boolean = false
}

fun SemanticsPropertyReceiver.heading() { heading = true }

/** A semantics property, known by its name; [setValue] sets it on a receiver. */
class SemanticsPropertyKey<T>(val name: String, private val set: ((SemanticsPropertyReceiver, T) -> Unit)? = null) {
    fun setValue(receiver: SemanticsPropertyReceiver, value: T) {
        set?.invoke(receiver, value)
    }
}

object SemanticsPropertiesAndroid {
    @JvmField val TestTagsAsResourceId = SemanticsPropertyKey<Boolean>("TestTagsAsResourceId") { receiver, value ->
        receiver.testTagsAsResourceId = value
    }
}

/** The semantics of a node: each key's value. */
class SemanticsConfiguration : SemanticsPropertyReceiver() {
    val values = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()

    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        values[key] = value
    }
}

object SemanticsActions {
    @JvmField val Expand = SemanticsPropertyKey<AccessibilityAction<*>>("Expand")
    @JvmField val PartialExpand = SemanticsPropertyKey<AccessibilityAction<*>>("PartialExpand")
    @JvmField val Dismiss = SemanticsPropertyKey<AccessibilityAction<*>>("Dismiss")
}

data class AccessibilityAction<T : Function<Boolean>>(val label: String?, val action: T?)

/** A scrollable axis: [value] its current value. */
class ScrollAxisRange(@JvmField val value: () -> Float)

/** [layoutNode] the node's layout node. */
class SemanticsNode(@JvmField val layoutNode: androidx.compose.ui.node.LayoutNode?)

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val receiver = SemanticsPropertyReceiver().apply(properties)
    var result = this
    receiver.contentDescription?.let { result = result then DescriptionElement(it) }
    receiver.testTag?.let { result = result then TestTagElement(it) }
    return result
}

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier = semantics(false, properties)
