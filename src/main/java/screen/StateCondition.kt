package screen

import androidx.compose.runtime.State
import mainui.MainUiStateLoading
import androidx.core.splashscreen.SplashScreen

/** Keeps the splash screen up while the main UI state is still loading. */
class StateCondition(private val uiState: State<*>, private val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = uiState.value === MainUiStateLoading
}
