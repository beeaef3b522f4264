/*
 * Binds a fixed key so a Boolean toggle reaches callback as (key, checked).
 */
package app.feature.foryou

class KeyedToggleLambda(
  private val callback: (String, Boolean) -> Unit,
  private val key: String,
  private val variant: Int,
) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) = callback(key, checked)
}
