// Stands in for Tasker's helper for its public intent protocol (a task is run by a broadcast whose
// action and extra name it; the caller needs Tasker installed and its run-tasks permission),
// written from the app's callers.
package app.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

enum class TaskerStatus { TASKER_AND_PERMISSION, TASKER_NOT_INSTALLED, TASKER_MISSING_PERMISSION }

class TaskerIntent(taskName: String) : Intent(ACTION_TASK) {
    init {
        putExtra(EXTRA_TASK_NAME, taskName)
    }

    companion object {
        const val ACTION_TASK = "net.dinglisch.android.tasker.ACTION_TASK"
        const val EXTRA_TASK_NAME = "task_name"
        const val PERMISSION_RUN_TASKS = "net.dinglisch.android.tasker.PERMISSION_RUN_TASKS"
        private val PACKAGES = listOf("net.dinglisch.android.taskerm", "net.dinglisch.android.tasker")

        fun queryState(context: Context): TaskerStatus = when {
            PACKAGES.none { context.packageManager.getLaunchIntentForPackage(it) != null } -> TaskerStatus.TASKER_NOT_INSTALLED
            context.checkSelfPermission(PERMISSION_RUN_TASKS) != PackageManager.PERMISSION_GRANTED -> TaskerStatus.TASKER_MISSING_PERMISSION
            else -> TaskerStatus.TASKER_AND_PERMISSION
        }
    }
}
