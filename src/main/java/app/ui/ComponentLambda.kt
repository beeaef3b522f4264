/*
 * Captures every argument of a chip call and renders it on demand. A paramType of 0 calls chip and
 * any other value calls chipVariant. Both branches pass the same arguments in the same order; only
 * the callee differs.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.chip
import app.components.chipVariant
import androidx.compose.foundation.layout.PaddingValues

internal class ComponentLambda(
  private val onClick:          () -> Unit,
  private val modifier:         Modifier,
  private val enabled:          Boolean,
  private val contentPadding:   PaddingValues,
  private val content:          @Composable RowScope.() -> Unit,
  private val changed:          Int,
  private val default:          Int,
  private val paramType:        Int,
) {

  /**
   * Example: a changed mask of 6 becomes 7 before updateChangedFlags is applied. The default mask
   * is forwarded as it is.
   */
  @Composable
  internal fun render() =
    when (paramType) {
      // Setting bit 0 of the changed mask marks the call as forced, so the callee recomposes
      // instead of skipping; default passes through untouched.
      0    -> chip(
               onClick,
               modifier,
               enabled,
               contentPadding,
               content,
               updateChangedFlags(changed or 1),
               default,
             )

      else -> chipVariant(
               onClick,
               modifier,
               enabled,
               contentPadding,
               content,
               updateChangedFlags(changed or 1),
               default,
             )
    }
}
