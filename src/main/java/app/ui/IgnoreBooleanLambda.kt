/*
 * Callback that accepts a Boolean and does nothing with it.
 */
package app.ui

internal object IgnoreBooleanLambda : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {}
}
