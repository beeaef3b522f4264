package app.launch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.motion.Repository
import reactive.ValueReader
import state.Settings

/**
 * Collects the changes read from [state] into an [InitialSyncCollector].
 */
suspend fun invokeInitialSync(
    state: MutableState<Any?>,
    source: SyncSource,
    repository: Repository,
    transform: (Any?) -> Any?,
    settings: Settings,
    sink: MutableState<Any?>,
) {
    (snapshotFlow(ValueReader(state, 1))).collect(
        InitialSyncCollector(
            source,
            repository,
            transform,
            settings,
            sink
        )
    )
}
