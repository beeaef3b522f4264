// Stand-in for kotlinx.coroutines' launch, in its compiled form with default arguments, under the
// name launching.CoroutineLauncher.start; it hands on to builders.CoroutineRunner.
package launching

import builders.CoroutineRunner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object CoroutineLauncher {
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        CoroutineRunner.launch(scope, context, start, block, defaults)
}
