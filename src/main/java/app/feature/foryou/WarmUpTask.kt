package app.feature.foryou

import app.coroutines.DispatcherHolder
import app.coroutines.background
import kotlinx.coroutines.withContext

/**
 * Runs the warm-up on the background dispatcher, off the caller's thread.
 */
suspend fun WarmUp() { withContext(DispatcherHolder.background) { WarmUpTask() } }
