/*
 * Preview content chosen by a type code: 0 draws the chip icon, 1 the text "Chip", 2 an unselected
 * chipToggle with a callback that does nothing, and any other code an 80 by 20 dp chipRow.
 */
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.chipRow
import app.components.chipToggle
import icons.AppIcons

internal class ChipPreviewLambda(
  private val type:      Int,
) {

  @Composable
  internal fun render() =
    when (type) {
      0    -> Icon(AppIcons.chipIcon, null)
      1    -> Text("Chip")
      // Trailing flags: the default mask 12 lets the modifier and the fourth argument keep their defaults
      2    -> chipToggle(false, IgnoreBooleanLambda, null, false, ChipSingletons.chipLabel, 24630, 12)
      else -> chipRow(Modifier.size(80.dp, 20.dp), ChipSingletons.chipRowContent, 54, 0)
    }

  /**
   * Shared instances cover codes 0, 1 and 2 only. Each render call evaluates the branch for its
   * stored code.
   */
  companion object {
    val icon       = ChipPreviewLambda(0)
    val label      = ChipPreviewLambda(1)
    val filterChip = ChipPreviewLambda(2)
  }
}
