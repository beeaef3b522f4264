// Stand-in for DataStore's NoOpCorruptionHandler: a corrupt file is an error.
// Stands in for a compiled semantics block that sets the content description (handlers.StringLambda).

package handlers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import store.CorruptionException
import store.CorruptionHandler

class DefaultHandler(private val kind: Int) : CorruptionHandler<Nothing> {
    override suspend fun handleCorruption(ex: CorruptionException): Nothing = throw ex
}

class StringLambda(private val value: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).contentDescription = value
        return Unit
    }
}
