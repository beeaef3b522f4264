// Stands in for Play Core's Task, TaskCompletionSource and TaskExecutors.MAIN_THREAD, handing on to
// Play services' own.
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

typealias PendingTask = Task<Any?>

typealias TaskSource = TaskCompletionSource<Any?>

/** addOnSuccessListener: the listener runs on [executor] once the task has succeeded. */
fun PendingTask.addSuccessListener(executor: Executor, listener: ResultListener): PendingTask =
    addOnSuccessListener(executor, listener)

object CallbackExecutors {
    @JvmField val MAIN: Executor = TaskExecutors.MAIN_THREAD
}
