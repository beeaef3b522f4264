// Stands in for ML Kit's TaskQueue type under the name RecognizerHandle uses; Y2.d_2 is the queue.
package queue

import java.util.concurrent.Executor

interface TaskQueue {
    fun post(task: Runnable, executor: Executor)
}
