// Stands in for the Play services Tasks API under its renamed names: a task that completes once
// (with a result, an exception or a cancellation), success continuations and listeners run on the
// completing thread, TaskCompletionSource and CancellationTokenSource.
package k4

/** SuccessContinuation. */
fun interface k_2<T, R> {
    fun then(arg: T): u_2<R>
}

/** Task. */
typealias l_2<T> = u_2<T>

class u_2<T> {
    private var complete = false
    private var canceled = false
    private var result: T? = null
    private var exception: Exception? = null
    private val pending = ArrayList<() -> Unit>()

    /** isComplete. */
    @Synchronized
    fun i(): Boolean = complete

    @Synchronized
    fun getResult(): T {
        exception?.let { throw RuntimeException(it) }
        check(complete && !canceled) { "Task is not yet complete or was cancelled" }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** trySetCanceled. */
    fun p(): Boolean = finish { canceled = true }

    fun setResult(value: T): Boolean = finish { result = value }

    fun setException(error: Exception): Boolean = finish { exception = error }

    private fun finish(outcome: () -> Unit): Boolean {
        val actions: List<() -> Unit>
        synchronized(this) {
            if (complete) return false
            outcome()
            complete = true
            actions = ArrayList(pending)
            pending.clear()
        }
        actions.forEach { it() }
        return true
    }

    private fun whenComplete(action: () -> Unit) {
        synchronized(this) {
            if (!complete) {
                pending.add(action)
                return
            }
        }
        action()
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: (T) -> Unit): u_2<T> = apply {
        whenComplete { if (exception == null && !canceled) listener(result as T) }
    }

    fun addOnFailureListener(listener: (Exception) -> Unit): u_2<T> = apply {
        whenComplete { exception?.let(listener) }
    }

    /** onSuccessTask: the continuation's task completes the returned one. */
    @Suppress("UNCHECKED_CAST")
    fun <R> l(continuation: k_2<T, R>): u_2<R> {
        val next = u_2<R>()
        whenComplete {
            val error = exception
            when {
                error != null -> next.setException(error)
                canceled -> next.p()
                else -> try {
                    val inner = continuation.then(result as T)
                    inner.whenComplete {
                        val innerError = inner.exception
                        when {
                            innerError != null -> next.setException(innerError)
                            inner.canceled -> next.p()
                            else -> next.setResult(inner.result as R)
                        }
                    }
                } catch (e: Exception) {
                    next.setException(e)
                }
            }
        }
        return next
    }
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
    val a = u_2<T>()

    init {
        token.a.addOnSuccessListener { a.p() }
    }
}
