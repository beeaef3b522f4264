/*
 * Runs the ink warm-up on the IO dispatcher and suspends until it finishes.
 */
package app.feature.foryou

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WarmUp() { withContext(Dispatchers.IO) { WarmUpTask() } }
