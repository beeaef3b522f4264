// Stands in for Play Core's Task, TaskCompletionSource and TaskExecutors.MAIN_THREAD.
package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Task: a result or an exception, handed to success listeners on their executor. */
class PendingTask {
    private var done = false
    private var result: Any? = null
    var exception: Exception? = null
        private set
    private val listeners = ArrayList<Pair<Executor, ResultListener>>()

    fun addSuccessListener(executor: Executor, listener: ResultListener): PendingTask {
        val ready = synchronized(this) { if (!done) listeners.add(executor to listener); done }
        if (ready && exception == null) executor.execute { listener.onResult(result) }
        return this
    }

    internal fun complete(value: Any?, error: Exception?) {
        val waiting = synchronized(this) {
            check(!done) { "Task is already complete" }
            done = true
            result = value
            exception = error
            listeners.toList().also { listeners.clear() }
        }
        if (error == null) waiting.forEach { (executor, listener) -> executor.execute { listener.onResult(value) } }
    }
}

/** TaskCompletionSource: completes its [task]. */
class TaskSource {
    val task = PendingTask()

    fun setResult(value: Any?) = task.complete(value, null)

    fun setException(error: Exception) = task.complete(null, error)
}

object CallbackExecutors {
    @JvmField val MAIN: Executor = object : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
