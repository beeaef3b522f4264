// Stands in for androidx.compose.foundation.interaction: a source that keeps the interactions
// emitted to it, and the hover and press interactions.
package androidx.compose.foundation.interaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface Interaction

/** The interactions of a component, as a flow. */
interface InteractionSource {
    val interactions: Flow<Interaction>
}

class MutableInteractionSource : InteractionSource {
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
    fun tryEmit(interaction: Interaction): Boolean = interactions.tryEmit(interaction)
}

interface HoverInteraction : Interaction {
    /** The pointer entered the component. */
    class Enter : HoverInteraction

    /** The pointer left the component after [enter]. */
    class Exit(val enter: Enter) : HoverInteraction
}

interface PressInteraction : Interaction {
    /** A press at [pressPosition], a packed Offset. */
    class Press(val pressPosition: Long) : PressInteraction

    /** The [press] ended with a release on the component. */
    class Release(val press: Press) : PressInteraction

    /** The [press] ended without a release on the component. */
    class Cancel(val press: Press) : PressInteraction
}
