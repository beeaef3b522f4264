// Stands in for the collector lambda of the initial-sync effect and the source it holds.

package app.launch

import androidx.compose.runtime.MutableState
import app.motion.Repository
import kotlinx.coroutines.flow.FlowCollector
import state.Settings

/** The source the initial sync was started from. */
class SyncSource

/** Writes each value it collects, passed through [transform], to [sink]. */
class InitialSyncCollector(
    val source: SyncSource,
    val repository: Repository,
    private val transform: (Any?) -> Any?,
    val settings: Settings,
    private val sink: MutableState<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        sink.value = transform(value)
    }
}
