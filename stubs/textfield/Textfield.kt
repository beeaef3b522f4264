// Stands in for tapPressTextFieldModifier's gesture under the name textfield.TapPressLambda: a
// tap presses (the press is kept in the state and emitted), calls the latest onTap, and releases.
@file:Suppress("UNCHECKED_CAST")

package textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class TapPressLambda(
    private val scope: CoroutineScope,
    private val pressState: MutableState<Any?>,
    private val source: MutableInteractionSource,
    private val onTap: State<Any?>,
    private val completion: Any?,
) : suspend (Any?) -> Unit {
    /** [position] is the tap's packed offset. */
    override suspend fun invoke(position: Any?) {
        val press = PressInteraction.Press(position as? Long ?: 0L)
        pressState.value = press
        source.emit(press)
        (onTap.value as (Any?) -> Any?).invoke(press.pressPosition)
        source.emit(PressInteraction.Release(press))
        pressState.value = null
    }
}
