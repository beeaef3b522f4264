// Stands in for Play Services' TaskCompletionSource and CancellationTokenSource under the names the recognizer
// handle uses, and an optional value as the metrics logger reads it.
// Stands in for Play Core's Task, TaskCompletionSource and TaskExecutors.MAIN_THREAD, handing on to
// Play services' own.
// Stand-in for Play services' OnSuccessListener under its name tasks.ResultListener: onResult is onSuccess.
// Stands in for a compiled lambda under its name in tasks: the effect result that removes a
// listener from its tracker (DisposableTask).

package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

class CompletionSource : com.google.android.gms.tasks.TaskCompletionSource<Any?>()

class CloseGuard : com.google.android.gms.tasks.CancellationTokenSource()

/** An optional value. */
abstract class OptionalValue {
    abstract fun isPresent(): Boolean
    abstract fun get(): Any?
}

typealias PendingTask = Task<Any?>

typealias TaskSource = TaskCompletionSource<Any?>

/** addOnSuccessListener: the listener runs on [executor] once the task has succeeded. */
fun PendingTask.addSuccessListener(executor: Executor, listener: ResultListener): PendingTask =
    addOnSuccessListener(executor, listener)

object CallbackExecutors {
    @JvmField val MAIN: Executor = TaskExecutors.MAIN_THREAD
}

fun interface ResultListener : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    fun onResult(result: Any?)

    override fun onSuccess(result: Any?) = onResult(result)
}

class DisposableTask(private val kind: Int, private val owner: Any?, private val item: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        (owner as jank.JankTracker).listeners.remove(item)
    }
}
