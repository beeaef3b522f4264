/*
 * Captures every argument of one FeedScreen call so the call can be replayed later as a (Composer,
 * Int) function. Invoking it passes the stored values straight through in the same order and adds
 * only the composer it receives. The changed parameter of invoke is ignored, and the stored flag
 * fields are used instead.
 */
package app.feature.foryou

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.feed.ui.FeedUiState
import app.feed.ui.FeedScreen
import model.UserNewsResource
import androidx.compose.ui.Modifier

class FeedScreenLambda(
  private val isSyncing: Boolean,
  private val onboardingUiState: TopicsUiState,
  private val feedState: FeedUiState,
  private val deepLinkedUserNewsResource: UserNewsResource?,
  private val onTopicCheckedChanged: (String, Boolean) -> Unit,
  private val onTopicClick: (String) -> Unit,
  private val onDeepLinkOpened: (String) -> Unit,
  private val saveFollowedTopics: () -> Unit,
  private val onNewsResourcesCheckedChanged: (String, Boolean) -> Unit,
  private val onNewsResourceViewed: (String) -> Unit,
  private val modifier: Modifier?,
  private val onDelete: Function1<*, *>?,
  private val extras: Map<*, *>?,
  private val changedFlags: Int,
  private val changedFlags1: Int,
  private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The first flag word goes through updateChangedFlags with its lowest bit forced on, the
        // second goes through unchanged, and defaultFlags is passed as is.
        FeedScreen(
            isSyncing, onboardingUiState, feedState, deepLinkedUserNewsResource, onTopicCheckedChanged, onTopicClick,
            onDeepLinkOpened, saveFollowedTopics, onNewsResourcesCheckedChanged, onNewsResourceViewed, modifier, onDelete, extras, composer,
            updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1), defaultFlags
        )
    }
}
