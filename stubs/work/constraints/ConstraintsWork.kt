// Stands in for WorkManager's constraint states and listener; LoadResult/LoadEmpty/LoadSuccess are
// the names ValueEmitter offers, ConstraintsState/ConstraintsMet those the combined flow compares.
package work.constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

sealed class LoadResult

/** All constraints met. */
object LoadEmpty : LoadResult()

/** Not met, with the reason. */
data class LoadSuccess(val value: Any?) : LoadResult()

typealias ConstraintsState = LoadResult
typealias ConstraintsMet = LoadEmpty

interface ConstraintListener {
    fun onConstraintsStateChanged(spec: WorkSpec, state: ConstraintsState)
}

fun <T> ConstraintTracker<T>.currentState(): T = state
