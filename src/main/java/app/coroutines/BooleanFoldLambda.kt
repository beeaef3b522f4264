/*
 * Fold step that returns the accumulator untouched, so a fold begun at false always ends false.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

internal object BooleanFoldLambda : (Boolean, CoroutineContext.Element) -> Boolean {
  override fun invoke(
    sum: Boolean,
    element: CoroutineContext.Element,
  ): Boolean {
    return sum
  }
}
