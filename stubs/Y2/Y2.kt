// Stands in for ML Kit's TaskQueue (renamed Y2.d_2): runs each submitted task on the given executor,
// one at a time and in order.
package Y2

import java.util.ArrayDeque
import java.util.concurrent.Executor

class d_2 : queue.TaskQueue {
    override fun post(task: Runnable, executor: Executor) = c(task, executor)

    private val queue = ArrayDeque<Pair<Runnable, Executor>>()
    private var running = false

    fun c(task: Runnable, executor: Executor) {
        synchronized(this) {
            queue.add(task to executor)
            if (running) return
            running = true
        }
        next()
    }

    private fun next() {
        val (task, executor) = synchronized(this) {
            queue.poll() ?: run { running = false; return }
        }
        executor.execute {
            try {
                task.run()
            } finally {
                next()
            }
        }
    }
}
