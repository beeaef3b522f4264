// Stand-in for Room's lookup of the transaction dispatcher of a coroutine that runs in a transaction.

package app.progress

import app.sqlite.DispatcherSet
import kotlin.coroutines.CoroutineContext

object ProgressNotifier {
    fun report(element: DispatcherSet?): CoroutineContext? = element?.transactionDispatcher
    fun notifySkipped(element: DispatcherSet?): CoroutineContext? = element?.transactionDispatcher
}
