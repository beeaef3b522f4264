package app.launch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.motion.Repository
import reactive.SyncCollector
import reactive.ValueReader
import state.Settings

/**
 * Collects the changes read from [state] into a [SyncCollector].
 */
suspend fun loadData(
    state: MutableState<Any?>,
    repository: Repository,
    transform: (Any?) -> Any?,
    settings: Settings,
    sink: MutableState<Any?>,
) {
    (snapshotFlow(ValueReader(state, 2))).collect(
        SyncCollector(
            repository,
            transform,
            settings,
            sink,
            1
        )
    )
}
