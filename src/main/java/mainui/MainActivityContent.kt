package mainui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.compose.lambda.ComposeLambda
import appstate.AppState
import sg.telletia.gesturego.app.MainActivity
import theme.NiaTheme

/** The main activity's content: the app (ComposeLambda case 10) in the theme, dark or light. */
class MainActivityContent(
    private val darkTheme: Boolean,
    private val uiState: MutableState<*>,
    private val appState: AppState,
    private val activity: MainActivity,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        NiaTheme(darkTheme) { ComposeLambda(10, appState, activity).invoke(currentComposer, 0) }
        return Unit
    }
}
