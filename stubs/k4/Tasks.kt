// Stands in for the Play services Tasks API under its renamed names, handing on to Play services' own
// Task, TaskCompletionSource and CancellationTokenSource: listeners and success continuations run on
// the main thread, as there.
package k4

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** SuccessContinuation. */
fun interface k_2<T, R> {
    fun then(arg: T): u_2<R>
}

/** Task. */
typealias l_2<T> = u_2<T>

/** Task: a completion source's task (or a continuation's), cancelled through its own token source. */
class u_2<T>(
    private val canceler: CancellationTokenSource = CancellationTokenSource(),
    private val source: TaskCompletionSource<T> = TaskCompletionSource(canceler.token),
    private val task: Task<T> = source.task
) {
    /** isComplete. */
    fun i(): Boolean = task.isComplete

    /** trySetCanceled. */
    fun p() = canceler.cancel()

    fun setResult(value: T): Boolean = source.trySetResult(value)

    fun setException(error: Exception): Boolean = source.trySetException(error)

    fun addOnSuccessListener(listener: (T) -> Unit): u_2<T> = apply { task.addOnSuccessListener(listener) }

    fun addOnFailureListener(listener: (Exception) -> Unit): u_2<T> = apply { task.addOnFailureListener(listener) }

    /** onSuccessTask. */
    fun <R> l(continuation: k_2<T, R>): u_2<R> = u_2(task = task.onSuccessTask { continuation.then(it).task })
}

/** CancellationToken: its task completes when cancellation is requested. */
class CancellationToken {
    val a = u_2<Any?>()
}

/** CancellationTokenSource. */
class b_2 {
    val a = CancellationToken()

    fun cancel() {
        a.a.setResult(null)
    }
}

/** TaskCompletionSource: a cancelled token cancels the task. */
class m_2<T>(token: CancellationToken) {
    val a = u_2<T>().also { task -> token.a.addOnSuccessListener { task.p() } }
}
