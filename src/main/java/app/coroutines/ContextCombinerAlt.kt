/*
 * Same fold step as ContextCombiner: it adds each element onto the accumulator, rebuilding a
 * context from an empty one.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

internal object ContextCombinerAlt :
  (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
  override fun invoke(
    acc: CoroutineContext,
    el: CoroutineContext.Element,
  ): CoroutineContext {
    return acc + el
  }
}
