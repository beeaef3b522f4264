// Stands in for kotlinx.coroutines' launch in its compiled form, under the name y5.d_2.p.

package y5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

object d_2 {
    @JvmStatic fun p(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int) =
        launching.CoroutineLauncher.start(scope, context, start, block, defaults)
}
