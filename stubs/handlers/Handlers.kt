// Stands in for a semantics block that sets the content description (handlers.StringLambda).

package handlers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class StringLambda(private val value: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).contentDescription = value
        return Unit
    }
}
