// Stands in for the compiled collector lambda of the initial-sync effect and the source it holds.

package app.launch

import app.motion.Repository
import kotlinx.coroutines.flow.FlowCollector
import state.Settings
import state.StateHolder

/** The source the initial sync was started from. */
class SyncSource

/** Writes each value it collects, passed through [transform], to [sink]. */
class SyncWorker(
    val source: SyncSource,
    val repository: Repository,
    private val transform: (Any?) -> Any?,
    val settings: Settings,
    private val sink: StateHolder,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        sink.value = transform(value)
    }
}
