// Stands in for kotlinx.coroutines' Dispatchers.IO under its name app.coroutines.Z_2.b.
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object Z_2 {
    val b: CoroutineDispatcher get() = Dispatchers.IO
}
