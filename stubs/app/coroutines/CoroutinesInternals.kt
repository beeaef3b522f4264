// Stands in for kotlinx.coroutines internals under their names in app.coroutines (the job's
// state holder, its handler list node, the undispatched-coroutine markers and the default
// dispatcher), as the decompiled job node and context helpers reach them.
@file:Suppress("unused", "PropertyName")

package app.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object DispatcherHolder {
    @JvmField val defaultDispatcher: CoroutineContext = kotlinx.coroutines.Dispatchers.Default
}

/** Marks a context whose coroutine was started undispatched. */
object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    override val key: CoroutineContext.Key<*> get() = this
}

/** A frame of a dispatched coroutine; the walk for an undispatched one stops there. */
interface ContinuationMarker : CoroutineStackFrame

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

/** A handle that a job's child or handler holds. */
interface Completion : kotlinx.coroutines.DisposableHandle {
    val parent: kotlinx.coroutines.Job
}

/** A job whose state is one atomically updated field. */
open class JobSupport(private val delegate: kotlinx.coroutines.Job = kotlinx.coroutines.Job()) : kotlinx.coroutines.Job by delegate {
    @Volatile @JvmField var _state: Any? = ComposeUpdater.emptyState

    fun state(): Any? = _state

    companion object {
        @JvmField val stateUpdater: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "_state")
    }
}

/** A node of a lock-free doubly linked list: o() the next node, i() completes a removal. */
open class LockFreeLinkedListNode {
    @Volatile @JvmField var _next: Any? = this
    @Volatile @JvmField var _prev: Any? = this
    @Volatile @JvmField var _removedRef: Any? = null

    fun o(): Any? = _next

    /** Unlinks this node once it is marked removed. */
    fun i() {
        val prev = _prev as? LockFreeLinkedListNode ?: return
        val next = (_next as? w6.s_2)?.ref ?: _next
        t.compareAndSet(prev, this, next)
        (next as? LockFreeLinkedListNode)?._prev = prev
    }

    companion object {
        @JvmField val t: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_next")
        @JvmField val v: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_removedRef")
    }
}
