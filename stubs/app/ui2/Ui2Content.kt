// Stands in for the placement blocks of app.ui2's measure lambdas: a placeable placed at the
// origin (PlaceLambda) or at the offset a PlacementState holds (PlaceWithStateLambda).
@file:Suppress("unused")

package app.ui2

/** The offset, packed as an IntOffset, at which a measured child is placed. */
class PlacementState(@JvmField var offset: Long = 0L)

class PlaceLambda(private val placeable: I0.i0_2, private val kind: Int) : Function1<I0.h0_2, Unit> {
    override fun invoke(scope: I0.h0_2) = scope.e(placeable, 0, 0, 0f)
}

class PlaceWithStateLambda(private val kind: Int, private val placeable: I0.i0_2, private val state: PlacementState) :
    Function1<I0.h0_2, Unit> {
    override fun invoke(scope: I0.h0_2) = scope.e(placeable, (state.offset shr 32).toInt(), state.offset.toInt(), 0f)
}
