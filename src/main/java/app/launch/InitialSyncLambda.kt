package app.launch

import app.coroutines.ComposeUpdater
import app.motion.Repository
import reactive.ValueReader
import state.Settings
import state.StateHolder

/**
 * Collects the changes read from [scope] into a [SyncWorker].
 */
suspend fun invokeInitialSync(
    scope: StateHolder,
    source: SyncSource,
    repository: Repository,
    transform: (Any?) -> Any?,
    settings: Settings,
    sink: StateHolder,
) {
    (ComposeUpdater.observe(ValueReader(scope, 1))).collect(
        SyncWorker(
            source,
            repository,
            transform,
            settings,
            sink
        )
    )
}
