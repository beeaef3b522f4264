/*
 * Maps a small integer index to the initial value that invoke() produces, and the companion
 * exposes eight shared instances for indices 0 to 7. Indices 0 and 1 yield Unit, while every other
 * index builds a fresh Boolean state.
 */
package app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DefaultStateLambda(
  private val index: Int,
) : () -> Any? {
  /**
   * Each call is evaluated anew, so index 2 or above returns a distinct MutableState on every
   * invocation rather than a shared one.
   */
  override operator fun invoke(): Any? = when (index) {
    0 -> Unit
    1 -> Unit
    // Any index outside 0 and 1, including negatives and values above 7, reaches a false Boolean
    // state.
    2 -> createDefaultState()
    3 -> createDefaultState()
    4 -> createDefaultState()
    5 -> createDefaultState()
    6 -> createDefaultState()
    else -> createDefaultState()
  }

  /**
   * The state always starts as false.
   */
  public fun createDefaultState(): MutableState<Boolean> = mutableStateOf(false)

  public companion object {
    public val noticeDialogStateA: () -> Any? = DefaultStateLambda(0)

    public val noticeDialogStateB: () -> Any? = DefaultStateLambda(1)

    public val permissionDialogState: () -> Any? = DefaultStateLambda(2)

    public val assistantState: () -> Any? = DefaultStateLambda(3)

    public val serviceEnabledState: () -> Any? = DefaultStateLambda(4)

    public val overlayState: () -> Any? = DefaultStateLambda(5)

    public val promptState: () -> Any? = DefaultStateLambda(6)

    public val disclosureDialogState: () -> Any? = DefaultStateLambda(7)
  }
}
