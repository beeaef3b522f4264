// Stands in for kotlinx.coroutines internals that its public API does not expose, as the job node,
// the context helpers and the constraint flows reach them: the job's state holder (JobSupport and
// its EMPTY_ACTIVE state), the handler list node (LockFreeLinkedListNode and its Removed marker),
// the undispatched-coroutine markers, the debug address string, the flow's SafeCollector and
// combineInternal, and withContext called with the caller's continuation (ContextSwitcher).
@file:Suppress("unused", "PropertyName")

package app.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/** Marks a context whose coroutine was started undispatched. */
object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    override val key: CoroutineContext.Key<*> get() = this
}

/** A frame of a dispatched coroutine; the walk for an undispatched one stops there. */
interface DispatchedCoroutine : CoroutineStackFrame

/** An undispatched coroutine's frame, which keeps the thread context to restore. */
abstract class UndispatchedCoroutine : CoroutineStackFrame {
    var savedContext: CoroutineContext? = null
    var savedValue: Any? = null

    fun saveThreadContext(context: CoroutineContext, value: Any?) {
        savedContext = context
        savedValue = value
    }
}

/** A job state that is not final: [list] its handlers. */
interface Incomplete {
    val isActive: Boolean
    val list: Any?
}

/** A handle that a job's child or handler holds: its [parent] job. */
interface ChildHandle : kotlinx.coroutines.DisposableHandle {
    val parent: kotlinx.coroutines.Job
}

/** A job whose state is one atomically updated field. */
open class JobSupport(private val delegate: kotlinx.coroutines.Job = kotlinx.coroutines.Job()) : kotlinx.coroutines.Job by delegate {
    @Volatile @JvmField var _state: Any? = EMPTY_ACTIVE

    fun state(): Any? = _state

    companion object {
        /** The state of an active job with no handlers. */
        @JvmField val EMPTY_ACTIVE: Any = "Empty"

        @JvmField val stateUpdater: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "_state")
    }
}

/** The mark on a removed node's next link: [ref] the node that followed it. */
class Removed(@JvmField val ref: Any?)

/** A node of a lock-free doubly linked list: [next] the next node, [correctPrev] completes a removal. */
open class LockFreeLinkedListNode {
    @Volatile @JvmField var _next: Any? = this
    @Volatile @JvmField var _prev: Any? = this
    @Volatile @JvmField var _removedRef: Any? = null

    val next: Any? get() = _next

    /** Unlinks this node once it is marked removed. */
    fun correctPrev() {
        val prev = _prev as? LockFreeLinkedListNode ?: return
        val next = (_next as? Removed)?.ref ?: _next
        nextUpdater.compareAndSet(prev, this, next)
        (next as? LockFreeLinkedListNode)?._prev = prev
    }

    companion object {
        @JvmField val nextUpdater: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_next")
        @JvmField val removedRefUpdater: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_removedRef")
    }
}

object DebugStrings {
    /** The object's identity hash in hex, as coroutine names and toString show it. */
    @JvmStatic fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}

/** SafeCollector: emits through to the downstream [collector]. */
class SafeCollector(val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)

    fun releaseIntercepted() {}
}

/** combine's collection: emits [transform]'s output for each combination of the flows' latest values, in an array from [arrayFactory]. */
suspend fun FlowCollector<Any?>.combineInternal(
    flows: Array<Flow<Any?>>,
    arrayFactory: () -> Array<Any?>,
    transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
) = emitAll(combineTransform(flows.asIterable()) { values: Array<Any?> ->
    val array = arrayFactory()
    values.copyInto(array)
    transform(array)
})

object ContextSwitcher {
    /** withContext([context], [block]) for a caller that holds [continuation]; may return COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun runIn(continuation: Continuation<*>, context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? {
        val call: suspend () -> Any? = { withContext(context) { block(this) } }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
