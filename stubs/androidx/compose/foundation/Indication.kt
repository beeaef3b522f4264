// Stands in for androidx.compose.foundation's Indication, the modifier that draws its instance
// (kept, not drawn), and the hover part of AbstractClickableNode: a hover enter is emitted when the
// pointer comes in and an exit when it leaves.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Makes the instance that draws a component's interaction look. */
interface Indication {
    fun rememberUpdatedInstance(interactionSource: InteractionSource, composer: Any?): Any?
}

/** The element that draws an indication instance: kept, not drawn. */
data class IndicationModifier(val indicationInstance: Any?) : Modifier.Element

/** The node of a clickable component, as far as hovering goes. */
open class AbstractClickableNode(val interactionSource: MutableInteractionSource?) {
    var hoverInteraction: HoverInteraction.Enter? = null
    private val scope by lazy { MainScope() }

    fun coroutineScope(): CoroutineScope = scope

    /** Emits an enter when the pointer comes in and an exit when it leaves. */
    open fun collectEvent(event: pointer.SessionEvent, continuation: Continuation<Unit>): Any? {
        val source = interactionSource
        val current = hoverInteraction
        if (event.entered && current == null) {
            val interaction = HoverInteraction.Enter()
            if (source != null) scope.launch(block = HoverEnterEmitter(source, interaction, null))
            hoverInteraction = interaction
        } else if (!event.entered && current != null) {
            if (source != null) scope.launch(block = HoverExitEmitter(source, HoverInteraction.Exit(current), null))
            hoverInteraction = null
        }
        return Unit
    }
}

/** Emits the hover enter. */
class HoverEnterEmitter(private val source: MutableInteractionSource, private val enter: HoverInteraction.Enter, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.emit(enter)
}

/** Emits the hover exit. */
class HoverExitEmitter(private val source: MutableInteractionSource, private val exit: HoverInteraction.Exit, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.emit(exit)
}
