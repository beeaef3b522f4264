package app.feature.foryou

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.feed.ui.FeedUiState
import app.feed.ui.FeedScreen
import model.UserNewsResource
import androidx.compose.ui.Modifier

class FeedScreenLambda(
  private val showTopBar: Boolean,
  private val topicsState: TopicsUiState,
  private val feedUiState: FeedUiState,
  private val newsResource: UserNewsResource?,
  private val onItemClick: (String, Boolean) -> Unit,
  private val onTopicClick: (String) -> Unit,
  private val onRefresh: (String) -> Unit,
  private val onDismiss: () -> Unit,
  private val onShare: (String, Boolean) -> Unit,
  private val onSearch: (String) -> Unit,
  private val scrollState: Modifier?,
  private val onNavigate: Function1<*, *>?,
  private val extras: Map<*, *>?,
  private val changedFlags: Int,
  private val changedFlags1: Int,
  private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; the masks captured at construction are replayed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first mask gets bit 0, which Compose treats as forcing recomposition; the
        // second mask and defaultFlags pass through unchanged.
        FeedScreen(
            showTopBar, topicsState, feedUiState, newsResource, onItemClick, onTopicClick,
            onRefresh, onDismiss, onShare, onSearch, scrollState, onNavigate, extras, composer,
            updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1), defaultFlags
        )
    }
}
