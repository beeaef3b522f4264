/*
 * Ends the clickable node's hover interaction when one is stored. An Exit built from the stored
 * Enter is launched through HoverExitEmitter on the node's coroutineScope if an interaction source
 * exists, and hoverInteraction is cleared either way. With no stored Enter nothing happens, so an
 * exit without a prior enter emits nothing. Clearing the field lets the next enter start a new
 * interaction. The body never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.lambdas

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.HoverExitEmitter
import androidx.compose.foundation.interaction.HoverInteraction.Exit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the open session, if any, and launches the close on the controller's scope.
class HoverExitLambda(
    @JvmField val `$this`: AbstractClickableNode,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val enter = `$this`.hoverInteraction
        if (enter != null) {
            val exit = Exit(enter)
            val it = `$this`.interactionSource
            if (it != null) {
                `$this`.coroutineScope().launch(block = HoverExitEmitter(it, exit, null))
            }
            `$this`.hoverInteraction = null
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HoverExitLambda(this.`$this`, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as HoverExitLambda).invokeSuspend(Result.success(Unit))
    }
}
