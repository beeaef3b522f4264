// Stands in for the Compose Recomposer's apply-observer state under its names in runtime: a state
// change read in a composition is queued, and the view host's recomposer then recomposes.
package runtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class Recomposer {
    @JvmField val stateLock = Any()
    @JvmField val stateFlow = MutableStateFlow(RecomposerState.Idle)
    @JvmField val snapshotInvalidations = ArrayList<Any?>()

    /** Hands the queued invalidations on to the view host; no frame waits on a continuation here. */
    fun deriveStateAndGetContinuation(): Continuation<Unit>? {
        if (snapshotInvalidations.isNotEmpty()) {
            snapshotInvalidations.clear()
            androidx.compose.runtime.Recomposer.invalidateAll()
        }
        return null
    }
}
