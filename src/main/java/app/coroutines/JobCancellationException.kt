/*
 * Cancellation exception tied to a Job. Two instances are equal when their message, job and cause
 * match, and no stack trace is recorded.
 */
package app.coroutines

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class JobCancellationException(
  message: String,
  cause: Throwable?,
  @JvmField @Transient val job: Job,
) : CancellationException(message) {
  init {
    // The cause is attached only when it is non-null, so a null cause stays unset.
    cause?.let { initCause(cause) }
  }

  override fun equals(other: Any?): Boolean =
    other === this ||
        other is JobCancellationException &&
        other.message == message &&
        other.job == job &&
        other.cause == cause

  /**
   * Frames are never captured and an empty trace is stored instead.
   */
  override fun fillInStackTrace(): Throwable {
    stackTrace = emptyArray()
    return this
  }

  override fun hashCode(): Int {
    // message cannot be null because the constructor requires a String. The hash mixes the same
    // three fields that equals compares.
    var result = message!!.hashCode()
    result = 31 * result + job.hashCode()
    result = 31 * result + (cause?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "${super.toString()}; job=$job"
  }
}
