/*
 * Captures the arguments of either a chipToggle or a toggle call and renders the matching one. The
 * two public constructors fix paramType and the order of the arguments. render relies on that
 * pairing to cast the shared callback back to its real function type.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.chipToggle
import app.components.toggle

/**
 * The callback is stored as Function<Unit> so that both callback shapes fit one field. paramType
 * records which shape was given.
 */
internal class ComponentWrapperLambda private constructor(
  private val paramType:     Int,
  private val modifier:      Modifier,
  private val selected:      Boolean,
  private val callback:      Function<Unit>,
  private val enabled:       Boolean,
  private val text:          @Composable () -> Unit,
  private val changed:       Int,
  private val default:       Int,
) {

  /**
   * Toggle form (paramType 1), taking the modifier first and a callback with no arguments.
   */
  constructor(
    modifier:      Modifier,
    selected:      Boolean,
    callback:      () -> Unit,
    enabled:       Boolean,
    text:          @Composable () -> Unit,
    changed:       Int,
    default:       Int,
  ) : this(1, modifier, selected, callback, enabled, text, changed, default)

  /**
   * chipToggle form (paramType 0), taking selected first and a callback that receives a Boolean.
   */
  constructor(
    selected:      Boolean,
    callback:      (Boolean) -> Unit,
    modifier:      Modifier,
    enabled:       Boolean,
    text:          @Composable () -> Unit,
    changed:       Int,
    default:       Int,
  ) : this(0, modifier, selected, callback, enabled, text, changed, default)

  @Composable
  internal fun render() =
    when (paramType) {
      // The casts in both branches depend on paramType having been set by the constructor that
      // matches the callback's shape; a mismatch fails at the cast.
      0 -> chipToggle(
        selected,
        callback as (Boolean) -> Unit,
        modifier,
        enabled,
        text,
        updateChangedFlags(changed or 1),
        default
      )

      else -> toggle(
        modifier,
        selected,
        callback as () -> Unit,
        enabled,
        text,
        updateChangedFlags(changed or 1),
        default,
      )
    }
}
