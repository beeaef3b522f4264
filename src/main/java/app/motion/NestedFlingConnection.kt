package app.motion

import E0.a_2
import androidx.compose.foundation.gestures.ScrollingLogic

import f1.o_2

class NestedFlingConnection(
    val owner: ScrollingLogic,
    var enabled: Boolean,
) : a_2 {
    /**
     * Consumes nothing while disabled or once the animation has finished.
     */
    override fun N(source: Int, consumed: Long, available: Long): Long =
        if (!enabled || owner.animationState.isFinished) 0L else
            owner.reverseIfNeeded(owner.toOffset(owner.animationState.consume(owner.toOffset(owner.toFloat(available)))))

    override suspend fun t(
        consumed: o_2,
        available: o_2
    ): o_2 {
        // When disabled, reports zero consumed and leaves the whole fling to others.
        return if (!enabled) o_2(0L) else
            available.d(owner.doFlingAnimation(available))
    }
}
