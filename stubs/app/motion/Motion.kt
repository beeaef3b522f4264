// Stands in for the repository object that the compiled snapshotFlow collectors in app.launch hold,
// and the click handler type of the shortcut list under its compiled name.
// Stands in for foundation's ScrollingLogic and its fling scope under their names in app.motion:
// scrolling along one axis, with a fling that ends at once.

package app.motion

import androidx.compose.ui.geometry.Offset

/** The store the collectors hand on with their values. */
class Repository

/** The shortcut list's item click handler, under the name its compiled code gives it. */
typealias TextStyleRef = (model.UserNewsResource) -> Unit

/** The scroll state a fling drives: [consume] takes what it can of a delta. */
open class ScrollAnimationState {
    var isFinished: Boolean = true
    open fun consume(delta: Long): Float = 0f
}

open class FlingController(val vertical: Boolean = true) {
    val animationState = ScrollAnimationState()
    val scrollScope: Any? = null

    /** The delta as an offset along the axis. */
    fun encode(delta: Float): Long = (if (vertical) Offset(0f, delta) else Offset(delta, 0f)).packedValue

    /** The offset's part along the axis. */
    fun decode(offset: Long): Float = if (vertical) Offset(offset).y else Offset(offset).x

    fun round(offset: Long): Long = offset

    /** Flings with [available] velocity; the fling ends at once and leaves it all. */
    suspend fun runFling(available: androidx.compose.ui.unit.Velocity): androidx.compose.ui.unit.Velocity = available

    companion object {
        /** Scrolls [target] by [offset]; nothing is scrolled here. */
        @JvmStatic fun performScroll(target: FlingController, scope: Any?, offset: Long, source: Int): Long = 0L
    }
}

/** The scope a fling animates in. */
class FlingState(val controller: FlingController, val scrollScope: Any?)

/** FlingBehavior. */
interface n0_2
