/*
 * Shows the For You feed: ForYouFeed collects four StateFlows from the view model and passes them,
 * with its handlers, to FeedScreen; newsFeed fills a staggered grid with the feed's items;
 * TopicButton toggles one onboarding topic.
 */
package app.feature.foryou

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.ui.FeedScreen
import app.feed.ui.FeedUiState
import app.feed.ui.NewsFeedComposables
import app.feed.ui.StaggeredItemContent
import feed.FeedState
import model.UserNewsResource
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

/** The For You destination: the feed of saved items from [viewModel]. */
@Composable
fun ForYouFeed(onTopicClick: (String) -> Unit, modifier: Modifier, viewModel: ForYouViewModel) {
    // Each collected value recomposes this function when its flow emits, so FeedScreen is called
    // again with the new state.
    val onboardingUiState by viewModel.onboardingUiState.collectAsState()
    val feedState by viewModel.feedState.collectAsState()
    val isSyncing by viewModel.isSyncing.collectAsState()
    val deepLinkedUserNewsResource by viewModel.deepLinkedNewsResource.collectAsState()
    // Arguments are positional, so their order must follow FeedScreen's parameters; the viewed
    // callback here always passes true.
    FeedScreen(
        isSyncing, onboardingUiState, feedState, deepLinkedUserNewsResource,
        viewModel::updateTopicSelection, onTopicClick, viewModel::onDeepLinkOpened, viewModel::dismissOnboarding,
        viewModel::updateNewsResourceSaved, { viewModel.setNewsResourceViewed(it, true) },
        modifier, viewModel::deleteNewsResource, null, currentComposer, 0, 0, 0,
    )
}

/** The saved items, one card each, or the empty-feed card; a card's click runs its action through [onCardClick]. */
fun LazyStaggeredGridScope.newsFeed(
    feedState: FeedUiState,
    onNewsResourcesCheckedChanged: (String, Boolean) -> Unit,
    onNewsResourceViewed: (String) -> Unit,
    onTopicClick: (String) -> Unit,
    onCardClick: (Context, UserNewsResource) -> Unit = GestureActionReference(0),
    onLongClick: (String) -> Unit = {},
) {
    // Only a Success state adds anything; Loading or any other state leaves the grid empty.
    if (feedState !is FeedState.Success) return
    // An empty feed adds the empty-state item and then falls through; the items call below then
    // adds zero entries.
    if (feedState.feed.isEmpty()) item(content = NewsFeedComposables.ITEM)
    val content = StaggeredItemContent(
        feedState.feed, null, { item, saved -> onNewsResourcesCheckedChanged(item.id, saved) }, {},
        onCardClick, onNewsResourceViewed, onLongClick, {},
    )
    // Keys are item ids, which lazy layouts require to be unique; they let an item keep its state
    // when the feed reorders.
    items(feedState.feed.size, key = { feedState.feed[it].id }) { index -> with(content) { Content(index) } }
}

/** An onboarding topic: its title and whether it is followed; a click toggles it. */
@Composable
fun TopicButton(name: String, topicId: String, imageUrl: String, isSelected: Boolean, onClick: (String, Boolean) -> Unit) {
    // Both controls send the flipped state: with isSelected false, a row click and a checkbox tap
    // each call onClick(topicId, true).
    Row(Modifier.clickable { onClick(topicId, !isSelected) }, verticalAlignment = Alignment.CenterVertically) {
        Text(name)
        Checkbox(isSelected, { onClick(topicId, it) })
    }
}
