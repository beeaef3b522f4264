package app.motion

import E0.a_2

import f1.o_2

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
        consumed: o_2,
        available: o_2
    ): o_2 {
        // When disabled, reports zero consumed and leaves the whole fling to others.
        return if (!enabled) o_2(0L) else
            available.d(owner.runFling(available))
    }
}
