package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.chipToggle
import app.components.toggle

/**
 * Stores either a (Boolean) -> Unit or a () -> Unit callback; paramType records which one, and
 * render casts back by it.
 */
internal class ComponentWrapperLambda private constructor(
  private val paramType:     Int,
  private val modifier:      Modifier,
  private val enabled:       Boolean,
  private val callback:      Function<Unit>,
  private val checked:       Boolean,
  private val text:          @Composable () -> Unit,
  private val keyTitleIndex: Int,
  private val serverIsSsl:   Int,
) {

  /**
   * Toggle form: paramType 1 with a no-argument callback, parameters in toggle's order.
   */
  constructor(
    modifier:      Modifier,
    enabled:       Boolean,
    callback:      () -> Unit,
    checked:       Boolean,
    text:          @Composable () -> Unit,
    keyTitleIndex: Int,
    serverIsSsl:   Int,
  ) : this(1, modifier, enabled, callback, checked, text, keyTitleIndex, serverIsSsl)

  /**
   * Chip-toggle form: paramType 0 with a (Boolean) -> Unit callback, parameters in chipToggle's
   * order.
   */
  constructor(
    enabled:       Boolean,
    callback:      (Boolean) -> Unit,
    modifier:      Modifier,
    checked:       Boolean,
    text:          @Composable () -> Unit,
    keyTitleIndex: Int,
    serverIsSsl:   Int,
  ) : this(0, modifier, enabled, callback, checked, text, keyTitleIndex, serverIsSsl)

  @Composable
  internal fun render() =
    when (paramType) {
      // The casts hold because each public constructor pairs its callback type with its paramType;
      // the private constructor keeps other pairings out.
      0 -> chipToggle(
        enabled,
        callback as (Boolean) -> Unit,
        modifier,
        checked,
        text,
        updateChangedFlags(keyTitleIndex or 1),
        serverIsSsl
      )

      else -> toggle(
        modifier,
        enabled,
        callback as () -> Unit,
        checked,
        text,
        updateChangedFlags(keyTitleIndex or 1),
        serverIsSsl,
      )
    }
}
