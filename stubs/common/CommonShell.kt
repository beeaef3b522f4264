// Stands in for Play Core's Tasks.forException under its name common.TaskFactory.
package common

import tasks.PendingTask
import tasks.TaskSource

object TaskFactory {
    @JvmStatic fun failed(error: Exception): PendingTask = TaskSource().also { it.setException(error) }.task
}
