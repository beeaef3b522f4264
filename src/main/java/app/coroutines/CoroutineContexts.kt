/*
 * Builds coroutine contexts and finds undispatched coroutines. newCoroutineContext merges a
 * scope's context with an extra context through combineContexts, then adds Dispatchers.Default
 * when no interceptor is present. findUndispatchedCoroutine walks continuation caller frames to
 * locate an UndispatchedCoroutine and saves thread context on it.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class CoroutineContexts {
  companion object {
    fun newCoroutineContext(
      scope: CoroutineScope,
      context: CoroutineContext,
    ): CoroutineContext {
      // The identity check skips a combined context that is Dispatchers.Default itself. For
      // example, a scope holding Dispatchers.IO keeps IO, while a scope holding only a Job gets
      // Default appended.
      val combined = scope.coroutineContext.combineContexts(context, true)
      val defaultDispatcher = Dispatchers.Default
      return if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null) {
        combined + defaultDispatcher
      } else {
        combined
      }
    }

    fun CoroutineContext.combineContexts(
      context: CoroutineContext,
      isNewCoroutine: Boolean,
    ): CoroutineContext {
      // Both flags fold from false with BooleanFoldLambda, which returns its accumulator, so both
      // come out false and the early return below yields this + context.
      val receiverHasCopyableElements =
        fold(
          false,
          BooleanFoldLambda,
        )
      val contextHasCopyableElements =
        context.fold(
          false,
          BooleanFoldLambda,
        )
      if (!receiverHasCopyableElements && !contextHasCopyableElements) {
        return this + context
      }
      var appended = context
      val combined =
        fold<CoroutineContext>(
          EmptyCoroutineContext,
          ContextCombinerAlt,
        )
      if (contextHasCopyableElements) {
        appended =
          appended.fold<CoroutineContext>(
            EmptyCoroutineContext,
            ContextCombiner,
          )
      }
      // Elements from the receiver go first, so any key also present in context is replaced by
      // context's element.
      return combined + appended
    }

    /**
     * Walks caller frames from completion until an UndispatchedCoroutine is found or a
     * DispatchedCoroutine or missing caller ends the walk.
     */
    fun findUndispatchedCoroutine(
      completion: Continuation<*>,
      context: CoroutineContext,
      lastValue: Any?,
    ): UndispatchedCoroutine? {
      // Returns null unless completion can be walked as a stack frame and the context carries an
      // UndispatchedMarker.
      if (completion !is CoroutineStackFrame) return null
      if (context[UndispatchedMarker] === null) return null
      var frame: CoroutineStackFrame? = completion
      var result: UndispatchedCoroutine? = null
      while (true) {
        // The walk steps to the caller before testing, so completion itself is never returned; it
        // stops at a DispatchedCoroutine or when a frame has no caller.
        frame = if (frame !is DispatchedCoroutine) {
          frame!!.callerFrame ?: break
        } else {
          break
        }
        if (frame is UndispatchedCoroutine) {
          result = frame
          break
        }
      }
      // Thread context is saved only on a coroutine that was found; otherwise null is returned
      // with nothing saved.
      result?.saveThreadContext(context, lastValue)
      return result
    }
  }
}
