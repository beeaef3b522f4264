package app.motion

import E0.a_2

import androidx.compose.ui.unit.Velocity

class NestedFlingConnection(
    val owner: FlingController,
    var enabled: Boolean,
) : a_2 {
    /**
     * Consumes nothing while disabled or once the animation has finished.
     */
    override fun N(source: Int, consumed: Long, available: Long): Long =
        if (!enabled || owner.animationState.isFinished) 0L else
            owner.round(owner.encode(owner.animationState.consume(owner.encode(owner.decode(available)))))

    override suspend fun t(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // When disabled, reports zero consumed and leaves the whole fling to others.
        return if (!enabled) Velocity(0L) else
            available.minus(owner.runFling(available))
    }
}
