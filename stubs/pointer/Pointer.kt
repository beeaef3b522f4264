// Stands in for a pointer hover event under its name pointer.SessionEvent.
// Stands in for Modifier.pointerInput(key, block) under the name pointer.PointerInputModifiers:
// the gesture block is kept on the modifier, not run (no pointer events reach it here).

package pointer

import androidx.compose.ui.inert
import androidx.compose.ui.Modifier

class SessionEvent(val entered: Boolean)

object PointerInputModifiers {
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.inert("pointerInput", key to block)
}
