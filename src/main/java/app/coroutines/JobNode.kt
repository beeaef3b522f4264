package app.coroutines

import kotlinx.coroutines.Job

/**
 * Support for Job implementation.
 */
abstract class JobNode :
  LockFreeLinkedListNode(),
  Incomplete,
  ChildHandle,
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
          val next = this.next
          // A removal marker as next means this node is already removed.
          if (next is Removed) return
          if (next === this) return
          next as LockFreeLinkedListNode
          // Reuse the removal marker of the next node, creating it on first use
          var removed = LockFreeLinkedListNode.removedRefUpdater.get(next) as Removed?
          if (removed == null) {
            removed = Removed(next)
            LockFreeLinkedListNode.removedRefUpdater.set(next, removed)
          }
          do {
            // Marking next as removed claims the removal; next.correctPrev() then finishes
            // unlinking. Retry only while next is unchanged.
            if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
              next.correctPrev()
              return
            }
          } while (LockFreeLinkedListNode.nextUpdater.get(this) === next)
        }
      }
      // Only a node that is itself the job's whole state may reset it.
      if (state !== this) return
      do {
        // Retry only while the state is still this node; any other value means it was already
        // replaced.
        if (JobSupport.stateUpdater.compareAndSet(job, state, JobSupport.EMPTY_ACTIVE)) {
          return
        }
      } while (JobSupport.stateUpdater.get(job) === state)
    }
  }

  override val isActive get() = true

  override val parent: Job get() = job

  override val list get() = null

  override fun toString() = "${this::class.java.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"

  abstract fun handleCancellation(cause: Throwable)
}
