/*
 * Wraps composable content according to a type code. Code 1 sets the absolute tonal elevation to
 * 0.dp, code 3 applies the labelSmall text style, and every other code renders the content
 * unchanged.
 */
package app.ui

import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp

internal class BackgroundContent(
  private val type:    Int,
  private val content: @Composable () -> Unit,
) {

  @Composable
  internal fun renderContent() =
    when (type) {
      0    -> content()
      1    -> CompositionLocalProvider(LocalAbsoluteTonalElevation provides 0.dp) {
                content()
              }
      2    -> content()
      3    -> ProvideTextStyle(MaterialTheme.typography.labelSmall) {
                content()
              }
      else -> content()
    }
}
