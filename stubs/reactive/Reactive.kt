// Stands in for the snapshotFlow lambdas of the effects in app.launch: the reader of a state and
// the collector of its changes.
package reactive

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import state.Settings

/** Reads [scope]'s value; [kind] is the index of the lambda. */
class ValueReader(private val scope: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = scope.value
}

/** Writes each value it collects, passed through [transform], to [sink]. */
class SyncCollector(
    val repository: app.motion.Repository,
    private val transform: (Any?) -> Any?,
    val settings: Settings,
    private val sink: MutableState<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        sink.value = transform(value)
    }
}
