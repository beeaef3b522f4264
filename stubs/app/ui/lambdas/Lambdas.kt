// Stands in for foundation's Indication and IndicationModifier under their names in app.ui.lambdas.
// Stands in for the hover-interaction node under its names in app.ui.lambdas: the node that
// emits an enter when a session starts and an exit when it ends, and the two emitting actions.
@file:Suppress("ClassName")

package app.ui.lambdas

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import interaction.SessionCloser
import interaction.SessionHolder
import interaction.SessionSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Indication: makes the instance that draws a component's interaction look. */
interface IndicationProvider {
    fun rememberInstance(source: SessionSource, composer: Any?): Any?
}

/** The element that draws an indication instance: kept, not drawn. */
data class IndicationModifier(val instance: Any?) : Modifier.Element

open class SessionController(val sessionScope: MutableInteractionSource?) {
    var session: SessionHolder? = null
    private val scope by lazy { MainScope() }

    fun coroutineScope(): CoroutineScope = scope

    /** Starts a session on an enter event and ends it on an exit. */
    open fun collectEvent(event: pointer.SessionEvent, continuation: Continuation<Unit>): Any? {
        val source = sessionScope
        val current = session
        if (event.entered && current == null) {
            val holder = SessionHolder()
            if (source != null) scope.launch(block = SessionCollectorAction(source, holder, null))
            session = holder
        } else if (!event.entered && current != null) {
            if (source != null) scope.launch(block = SessionCloseAction(source, SessionCloser(current), null))
            session = null
        }
        return Unit
    }
}

/** Emits the session's start. */
class SessionCollectorAction(private val source: MutableInteractionSource, private val holder: SessionHolder, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.emit(holder)
}

/** Emits the session's end. */
class SessionCloseAction(private val source: MutableInteractionSource, private val closer: SessionCloser, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.emit(closer)
}

/** The value a factory gives when nothing is made. */
class EmptyValue private constructor() {
    companion object {
        @JvmField val INSTANCE = EmptyValue()
    }
}

/** A new value, each time it is asked for. */
class NewValueFactory
