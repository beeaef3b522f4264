/*
 * Starts a hover interaction on the clickable node when it has none. A new Enter is stored as the
 * node's hoverInteraction, and if an interaction source is set, a HoverEnterEmitter for that
 * source and Enter is launched on the node's coroutineScope. Because of the null check, a second
 * enter without an exit does nothing. The Enter is stored even without a source, so a later exit
 * still finds it. The body never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.lambdas

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.HoverEnterEmitter
import androidx.compose.foundation.interaction.HoverInteraction.Enter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Opens a session once and, if there is a session source, launches its collection on the controller's scope.
class HoverEnterLambda(
    @JvmField val `$this`: AbstractClickableNode,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (`$this`.hoverInteraction == null) {
            val enter = Enter()
            val it = `$this`.interactionSource
            if (it != null) {
                `$this`.coroutineScope().launch(block = HoverEnterEmitter(it, enter, null))
            }
            `$this`.hoverInteraction = enter
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HoverEnterLambda(this.`$this`, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as HoverEnterLambda).invokeSuspend(Result.success(Unit))
    }
}
