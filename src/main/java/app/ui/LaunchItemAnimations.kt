/*
 * Launches one coroutine in the receiver scope for each index from 0 through 11, and each runs
 * ItemAnimationLambda. The items list therefore needs at least 12 entries, and with the 40 ms
 * stagger the last item starts at 440 ms.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import u.e_2

suspend inline fun CoroutineScope.LaunchItemAnimations(items: List<e_2>) {
    val ranges = 0 until 12
    val jobs = ArrayList<Job>(10)
    val iterator = ranges.iterator()
    while (iterator.hasNext()) {
        val index = iterator.next()
        val job = launch {
            ItemAnimationLambda(items, index)
        }
        jobs.add(job)
    }
}
