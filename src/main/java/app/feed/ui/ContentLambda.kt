package app.feed.ui

import androidx.compose.runtime.Composable
import app.feature.screens.AsyncUtils
import app.feature.scaffold.ScreenScaffold

/** Re-runs one of four screen composables for [title], picked by [kind]. */
class ContentLambda(val title: String, val changed: Int, val kind: Int) {
  @Composable
  operator fun invoke() {
    // Any kind other than 0, 1 or 2, including negative values, falls through to ErrorState.
    when (kind) {
      0 -> ScreenScaffold.Content(title)
      1 -> ScreenScaffold.Placeholder(title = title)
      2 -> AsyncUtils.EmptyState(title)
      else -> AsyncUtils.ErrorState(title)
    }
  }
}
