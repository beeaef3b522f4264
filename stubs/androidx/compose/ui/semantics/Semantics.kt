// Stands in for androidx.compose.ui.semantics: the description and test tag reach the view.
package androidx.compose.ui.semantics

import androidx.compose.ui.DescriptionElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.TestTagElement

class SemanticsPropertyReceiver {
    var contentDescription: String? = null
    var testTag: String? = null
    var testTagsAsResourceId: Boolean = false
    var role: Any? = null
    var stateDescription: String? = null
    var heading: Boolean = false
    var selected: Boolean = false
}

fun SemanticsPropertyReceiver.heading() { heading = true }

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val receiver = SemanticsPropertyReceiver().apply(properties)
    var result = this
    receiver.contentDescription?.let { result = result then DescriptionElement(it) }
    receiver.testTag?.let { result = result then TestTagElement(it) }
    return result
}

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier = semantics(false, properties)
