/*
 * Fold step that adds each element onto the accumulated context, so folding from an empty context
 * rebuilds it.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

internal object ContextCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
  override fun invoke(
    acc: CoroutineContext,
    el: CoroutineContext.Element,
  ): CoroutineContext {
    return acc + el
  }
}
