// Stand-ins for Room's generated DAO companion and for withContext called through its compiled
// (continuation-passing) form.
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** A DAO's companion: it needs no type converters. */
class CompanionSupport(val kind: Int, val flags: Int) {
    fun getRequiredConverters(): List<Class<*>> = emptyList()
}

object ContextSwitcher {
    /** withContext([context], [block]) for a caller that holds [continuation]; may return COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun runIn(continuation: Continuation<*>, context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? {
        val call: suspend () -> Any? = { withContext(context) { block(this) } }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
