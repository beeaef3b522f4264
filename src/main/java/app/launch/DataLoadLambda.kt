package app.launch

import app.coroutines.ComposeUpdater
import app.motion.Repository
import reactive.SyncCollector
import reactive.ValueReader
import state.Settings
import state.StateHolder

/**
 * Collects the changes read from [scope] into a [SyncCollector].
 */
suspend fun loadData(
    scope: StateHolder,
    repository: Repository,
    transform: (Any?) -> Any?,
    settings: Settings,
    sink: StateHolder,
) {
    (ComposeUpdater.observe(ValueReader(scope, 2))).collect(
        SyncCollector(
            repository,
            transform,
            settings,
            sink,
            1
        )
    )
}
