// Stands in for the Compose names that app.ui2 misses: AnimatedContent's ContentTransform (N)
// and transition scope (s_2), and the adapter that hands a value on to a callback.
// Stands in for the placement blocks of app.ui2's measure lambdas: a placeable placed at the
// origin (PlaceLambda) or at the offset a PlacementState holds (PlaceWithStateLambda).
// Stands in for Compose names that app.ui2's SwitchLambda misses: SnackbarHost and
// Modifier.materialize in their compiled form (ComposeHelpers), EnterExitState (VisibilityState)
// and the exit scope of an AnimatedVisibility child (ExitScope).
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer

typealias s_2 = androidx.compose.animation.AnimatedContentTransitionScope<Any?>

/** ContentTransform(enter, exit, zIndex) with its defaults. */
fun N(enter: EnterTransition, exit: ExitTransition, zIndex: Float, mask: Int): ContentTransform =
    ContentTransform(enter, exit, zIndex)

/** Hands the value it is called with on to [callback]. */
class LambdaAdapter(private val kind: Int, private val callback: Function1<*, *>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (callback as Function1<Any?, Any?>).invoke(value)
    }
}

/** The fade of an enter or exit transition. */
data class ToggleState(val alpha: Float, val animationSpec: Any?)

/** The size change of an enter or exit transition. */
data class ComposeApplierHelper(val alignment: Any?, val size: Function1<*, *>, val animationSpec: Any?, val clip: Boolean)

/** The scale of an enter or exit transition. */
data class ScaleData(val scale: Float, val transformOrigin: Long, val animationSpec: Any?)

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
    @JvmStatic fun host(state: SnackbarHostState, modifier: Any?, snackbar: Any?, composer: Any?, changed: Int, default: Int) =
        SnackbarHost(state, modifier as? Modifier ?: Modifier)

    @JvmStatic fun materialize(composer: Any?, modifier: Modifier): Modifier = (composer as Composer).materialize(modifier)
}

typealias VisibilityState = t.O

/** An exiting child: [state] is active until its exit is done. */
class ExitScope(@JvmField val state: kotlinx.coroutines.Job)
