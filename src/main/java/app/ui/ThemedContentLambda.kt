/*
 * Picks composable content by mode, as a (Composer, Int) -> Unit lambda. Mode 0 runs one of two
 * stored composable lambdas according to checked. Any other mode reads a UI state from first and
 * an activity from second. It derives two theme options from that state and wraps the activity
 * content in Theme.AppTheme.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.activity.ActivityContentLambda
import drawgesturemodel.DrawGestureUiState
import mainui.MainUiStateLoading
import mainui.MainUiStateSuccess
import app.theme.Theme
import sg.telletia.gesturego.app.ui.DrawGestureActivity

class ThemedContentLambda(
    val mode: Int,
    val first: Any,
    val second: Any,
    val checked: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (mode == 0) {
            if (checked) {
                (first as Function2<Composer, Int, Unit>).invoke(p1, 0)
            } else {
                (second as Function2<Composer, Int, Unit>).invoke(p1, 0)
            }
            return
        }

        val uiState = first as MutableState<DrawGestureUiState>
        val activity = second as DrawGestureActivity
        // Only the second theme constant selects the Android theme
        val androidTheme = when (val choice = uiState.value) {
            // While the state is loading, both derived flags stay false.
            MainUiStateLoading -> false
            is MainUiStateSuccess -> when (choice.userData.themeBrand.ordinal) {
                0 -> false
                1 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val disableDynamicTheming = when (val choice = uiState.value) {
            MainUiStateLoading -> false
            is MainUiStateSuccess -> !choice.userData.useDynamicColor
        }
        val content = composableLambda(p1, 2072112923, ActivityContentLambda(activity, 0))
        Theme.AppTheme(checked, androidTheme, disableDynamicTheming, content, p1, 3072, 0)
    }
}
