/*
 * Starts watching one WorkSpec's constraints on a new scope built from the given dispatcher and a
 * fresh Job.
 */
@file:JvmName("WorkConstraintsTracker")

package work.constraints

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

internal fun ConstraintsTracker.track(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: OnConstraintsStateChangedListener
): Job {
    // The Job has no parent, so the watch stops only when the caller cancels the returned Job or
    // the collection ends.
    val job = Job()
    val scope = CoroutineScope(dispatcher + job)
    scope.launch {
        WorkSpecConstraintsCollector(this@track, spec, listener).invoke(this)
    }
    return job
}
