// Stand-ins for the app's coroutine dispatchers and scopes under renamed names (Dispatchers,
// CoroutineScope, CoroutineScope(context)).
// Stands in for kotlinx.coroutines' launch with its defaults under its name coroutines.CoroutineRunner.

package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DispatcherPool {
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
}

interface Scope : CoroutineScope {
    fun context(): CoroutineContext = coroutineContext
}

object Scopes {
    fun create(context: CoroutineContext): Scope = object : Scope {
        override val coroutineContext: CoroutineContext = context
    }
}

typealias CoroutineRunner = builders.CoroutineRunner
