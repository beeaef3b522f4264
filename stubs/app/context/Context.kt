// The single-flight runner's slot (app.context.FlightSlot): a mutator's job and the value it acquired.

package app.context

class FlightSlot(val job: kotlinx.coroutines.Job, val value: Any?)
