// Stands in for Compose names that app.ui2's SwitchLambda misses: SnackbarHost and
// Modifier.materialize in their compiled form (ComposeHelpers), EnterExitState (VisibilityState)
// and the exit scope of an AnimatedVisibility child (ExitScope).
package app.ui2

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import app.context.Modifier
import app.context.materialize

object ComposeHelpers {
    @JvmStatic fun host(state: SnackbarHostState, modifier: Any?, snackbar: Any?, composer: Any?, changed: Int, default: Int) =
        SnackbarHost(state, modifier as? Modifier ?: Modifier)

    @JvmStatic fun materialize(composer: Any?, modifier: Modifier): Modifier = modifier.materialize()
}

typealias VisibilityState = t.O

/** An exiting child: [state] is active until its exit is done. */
class ExitScope(@JvmField val state: kotlinx.coroutines.Job)
