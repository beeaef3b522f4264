// Stands in for the adapter that hands a value on to a callback.
// Stands in for the placement blocks of app.ui2's measure lambdas: a placeable placed at the
// origin (PlaceLambda) or at the offset a PlacementState holds (PlaceWithStateLambda).
// Stands in for Compose names that app.ui2's SwitchLambda misses: Modifier.materialize with the
// composer (ComposeHelpers) and the exit scope of an AnimatedVisibility child (ExitScope).
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer

/** Hands the value it is called with on to [callback]. */
class LambdaAdapter(private val kind: Int, private val callback: Function1<*, *>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (callback as Function1<Any?, Any?>).invoke(value)
    }
}

/** The offset, packed as an IntOffset, at which a measured child is placed. */
class PlacementState(@JvmField var offset: Long = 0L)

class PlaceLambda(private val placeable: I0.i0_2, private val kind: Int) : Function1<I0.h0_2, Unit> {
    override fun invoke(scope: I0.h0_2) = scope.place(placeable, 0, 0, 0f)
}

class PlaceWithStateLambda(private val kind: Int, private val placeable: I0.i0_2, private val state: PlacementState) :
    Function1<I0.h0_2, Unit> {
    override fun invoke(scope: I0.h0_2) = scope.place(placeable, (state.offset shr 32).toInt(), state.offset.toInt(), 0f)
}

object ComposeHelpers {
    @JvmStatic fun materialize(composer: Any?, modifier: Modifier): Modifier = (composer as Composer).materialize(modifier)
}

/** An exiting child: [state] is active until its exit is done. */
class ExitScope(@JvmField val state: kotlinx.coroutines.Job)
