@file:JvmName("WorkConstraintsTracker")

package work.constraints

import app.feature.screens.AsyncUtils
import app.focus.WorkSpec
import app.logging.TopBarActions
import app.ui.lambda.CoroutineRunner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

val TAG: String = TopBarActions.tagWithPrefix("WorkConstraintsTracker")

internal fun ConstraintsTracker.track(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintListener
): Job {
    // The scope is built on this job, so cancelling the returned job stops the collection for this
    // spec.
    val job = AsyncUtils.newJob()
    val scope = CoroutineScope(dispatcher + job)
    CoroutineRunner.launch(scope) {
        WorkSpecConstraintsCollector(this@track, spec, listener).invoke(this)
    }
    return job
}
