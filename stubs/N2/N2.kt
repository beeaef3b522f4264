// Stands in for WorkManager's ConstraintTracker and its listener removal under their names in N2.
@file:Suppress("ClassName")

package N2

/** ConstraintListener. */
interface b_2

/** ConstraintTracker: [c] its lock, [d] its listeners; [d]() stops tracking. */
open class Tracker {
    @JvmField val c = Any()
    @JvmField val d = LinkedHashSet<b_2>()

    open fun d() {}
}

/** The removal of a listener from [a]. */
class d_2(@JvmField val a: Tracker)
