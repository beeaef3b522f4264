// Stand-in for the Play services Task: the result of work that may finish later.
package com.google.android.gms.tasks

class Task<T> internal constructor() {
    private var done = false
    private var value: T? = null
    private var error: Exception? = null
    private val listeners = ArrayList<(Task<T>) -> Unit>()

    val isComplete: Boolean get() = synchronized(this) { done }
    val result: T @Suppress("UNCHECKED_CAST") get() = synchronized(this) { error?.let { throw it }; value as T }
    val exception: Exception? get() = synchronized(this) { error }

    fun addOnCompleteListener(listener: (Task<T>) -> Unit): Task<T> {
        val now = synchronized(this) { if (!done) listeners.add(listener); done }
        if (now) listener(this)
        return this
    }

    internal fun finish(result: T?, failure: Exception?) {
        val waiting = synchronized(this) {
            check(!done) { "Task is already complete" }
            done = true
            value = result
            error = failure
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { it(this) }
    }

    companion object {
        fun <T> completed(result: T): Task<T> = Task<T>().apply { finish(result, null) }
    }
}
