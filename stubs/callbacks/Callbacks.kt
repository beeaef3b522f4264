// Stands in for a compiled Compose lambda under the name callbacks.CallbackLambda: kind 12 is
// tapPressTextFieldModifier's dispose effect, which cancels a press still held when it leaves.
// Stand-in for a compiled lambda: kind 27 reads a dagger.Lazy.

package callbacks

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectScope
import dagger.Lazy
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

class CallbackLambda(private val kind: Int, private val pressState: MutableState<Any?>, private val source: MutableInteractionSource) :
    (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = (scope as DisposableEffectScope).onDispose {
        (pressState.value as? PressInteraction.Press)?.let { source.tryEmit(PressInteraction.Cancel(it)) }
        pressState.value = null
    }
}

class SharedLambda(private val lazy: Lazy<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = lazy.get()
}
