package overlay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the gesture overlay stays shown; the gesture handler hides it for a circle search. */
val LocalOverlayController = staticCompositionLocalOf<MutableState<Boolean>> { mutableStateOf(true) }
