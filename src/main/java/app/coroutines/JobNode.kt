package app.coroutines

import w6.s_2

/**
 * Support for Job implementation.
 */
abstract class JobNode :
  LockFreeLinkedListNode(),
  Incomplete,
  Completion,
  (Throwable) -> Unit {

  lateinit var job: JobSupport

  /**
   * Detaches this handler from its job, either by unlinking it from the handler list or by
   * resetting a single-node state.
   */
  override fun dispose() {
    while (true) {
      val state = job.state()
      if (state !is JobNode) {
        // A state with no handler list holds nothing to unlink this node from.
        if (state !is Incomplete || state.list == null) return
        while (true) {
          val next = o()
          // A removal marker as next means this node is already removed.
          if (next is s_2) return
          if (next === this) return
          next as LockFreeLinkedListNode
          // Reuse the removal marker of the next node, creating it on first use
          var _prev_ = LockFreeLinkedListNode.v.get(next) as s_2?
          if (_prev_ == null) {
            _prev_ = s_2(next)
            LockFreeLinkedListNode.v.set(next, _prev_)
          }
          do {
            // Marking next as removed claims the removal; next.i() then finishes unlinking. Retry
            // only while next is unchanged.
            if (LockFreeLinkedListNode.t.compareAndSet(this, next, _prev_)) {
              next.i()
              return
            }
          } while (LockFreeLinkedListNode.t.get(this) === next)
        }
      }
      // Only a node that is itself the job's whole state may reset it.
      if (state !== this) return
      do {
        // Retry only while the state is still this node; any other value means it was already
        // replaced.
        if (JobSupport.stateUpdater.compareAndSet(job, state, ComposeUpdater.emptyState)) {
          return
        }
      } while (JobSupport.stateUpdater.get(job) === state)
    }
  }

  override val isActive get() = true

  override val parent: Job get() = job

  override val list get() = null

  override fun toString() = "${this::class.java.simpleName}@${ComposeUpdater.hexAddress(this)}[job@${ComposeUpdater.hexAddress(job)}]"

  abstract fun handleCancellation(cause: Throwable)
}
