/*
 * Links a nested-scroll chain to scrollingLogic's fling handling, and only while enabled is true.
 * onPostScroll passes leftover scroll to animationState.consume while that animation is
 * unfinished, then converts the result back to an offset. onPostFling hands leftover velocity to
 * doFlingAnimation. When disabled, both report nothing consumed.
 */
package app.motion

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.foundation.gestures.ScrollingLogic

import androidx.compose.ui.unit.Velocity

class NestedFlingConnection(
    val scrollingLogic: ScrollingLogic,
    var enabled: Boolean,
) : NestedScrollConnection {
    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long =
        if (!enabled || scrollingLogic.animationState.isFinished) 0L else
            scrollingLogic.reverseIfNeeded(scrollingLogic.toOffset(scrollingLogic.animationState.consume(scrollingLogic.toOffset(scrollingLogic.toFloat(available)))))

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // The velocity reported as consumed is available minus what doFlingAnimation returns.
        return if (!enabled) Velocity(0L) else
            available.minus(scrollingLogic.doFlingAnimation(available))
    }
}
