/*
 * Turns the clickable node's collectEvent into a two-argument suspend function over a
 * SessionEvent. invoke makes a fresh copy through create, which keeps the event in L$0, and runs
 * it at once. State 0 rethrows any failure, moves label to 1 before calling collectEvent, and
 * passes the suspend marker out. A resume then lands in state 1, which only rethrows a failure,
 * and any other label throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.lambdas

import androidx.compose.foundation.AbstractClickableNode
import pointer.SessionEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class EmitLambda(
    @JvmField val `$this`: AbstractClickableNode,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (SessionEvent, Continuation<Unit>) -> Any? {
    @JvmField
    var label = 0

    @JvmField
    var `L$0`: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val event = this.`L$0` as SessionEvent
                this.label = 1
                if (`$this`.collectEvent(event, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val emitLambda = EmitLambda(this.`$this`, completion)
        emitLambda.`L$0` = value
        return emitLambda
    }

    override fun invoke(p1: SessionEvent, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as EmitLambda).invokeSuspend(Result.success(Unit))
    }
}
