// Stands in for a Compose lambda under the name providers.ProviderLambda: kind 5 reads the
// magnifier's animated position from its state.

package providers

import androidx.compose.runtime.State

class ProviderLambda(private val state: State<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
