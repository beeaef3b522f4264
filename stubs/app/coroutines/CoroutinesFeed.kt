// Stands in for the kotlinx.coroutines dispatcher that the decompiled code reads under the name
// app.coroutines.DispatcherHolder.background (Dispatchers.IO).
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val DispatcherHolder.background: CoroutineDispatcher get() = Dispatchers.IO
