// Stands in for androidx.compose.foundation.text's tapPressTextFieldModifier pieces: the tap gesture
// (a tap presses, the press is kept in the state and emitted, the latest onTap is called, and the
// press is released) and the dispose effect that cancels a press still held when it leaves.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class TapPressTextFieldGesture(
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

/** Cancels the press still held in [pressState] when the effect leaves. */
class TapPressTextFieldDisposeEffect(private val kind: Int, private val pressState: MutableState<Any?>, private val source: MutableInteractionSource) :
    (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = (scope as DisposableEffectScope).onDispose {
        (pressState.value as? PressInteraction.Press)?.let { source.tryEmit(PressInteraction.Cancel(it)) }
        pressState.value = null
    }
}
