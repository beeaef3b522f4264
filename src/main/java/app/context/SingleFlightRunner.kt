package app.context

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Keeps the current slot in [slot]; the job of the previous slot is cancelled and
 * joined before [block] runs for the new one.
 */
class SingleFlightRunner(
    private val slot: AtomicReference<FlightSlot>,
    private val acquire: (CoroutineScope) -> Any?,
    private val block: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(outer: CoroutineScope): Any? {
        val my = FlightSlot(outer.coroutineContext.job, acquire(outer))
        // The new slot is published before the old job is cancelled, so a later caller cancels
        // this one.
        slot.getAndSet(my)?.job?.cancelAndJoin()
        try {
            return block(my.value)
        } finally {
            // Clears the slot only if it is still ours, leaving a newer caller's slot in place.
            slot.compareAndSet(my, null)
        }
    }
}
