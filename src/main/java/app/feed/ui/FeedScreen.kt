/*
 * Lays out the For You screen in one column: a spinner while syncing, then the onboarding topics
 * with a done button while they are shown, then the saved items in a staggered grid. Nothing is
 * remembered here. Each callback goes straight on to LazyItemContent or newsFeed, so the caller
 * owns all state and all changes.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feature.foryou.LazyItemContent
import app.feature.foryou.ShownTopics
import app.feature.foryou.TopicsUiState
import app.feature.foryou.newsFeed
import model.UserNewsResource
import sg.telletia.gesturego.R

/**
 * The For You screen, the composer and change masks passed last: the
 * onboarding topic selection while [onboardingUiState] is [ShownTopics], then the saved items.
 * [onDelete] takes the id of an item to delete.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun FeedScreen(
    isSyncing: Boolean,
    onboardingUiState: TopicsUiState,
    feedState: FeedUiState,
    deepLinkedUserNewsResource: UserNewsResource?,
    onTopicCheckedChanged: (String, Boolean) -> Unit,
    onTopicClick: (String) -> Unit,
    onDeepLinkOpened: (String) -> Unit,
    saveFollowedTopics: () -> Unit,
    onNewsResourcesCheckedChanged: (String, Boolean) -> Unit,
    onNewsResourceViewed: (String) -> Unit,
    modifier: Modifier?,
    onDelete: Function1<*, *>?,
    extras: Map<*, *>?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // A null modifier falls back to the plain Modifier.
    Column(modifier ?: Modifier) {
        if (isSyncing) CircularProgressIndicator()
        if (onboardingUiState is ShownTopics) {
            // The topics are read as a plain list, so their count sizes the row and each cell can
            // be found by index.
            val topics = onboardingUiState.topics as List<Any>
            LazyRow {
                // Each cell gets the whole list, the checked-change callback and its own index,
                // rather than a single topic.
                items(topics.size) { index -> LazyItemContent(0, topics, onTopicCheckedChanged, index) }
            }
            TextButton(onClick = saveFollowedTopics) { Text(stringResource(R.string.feature_foryou_done)) }
        }
        // Each column is at least 300 dp wide. A 700 dp wide screen gives 2 columns of 350 dp, and
        // anything under 600 dp gives one.
        LazyVerticalStaggeredGrid(StaggeredGridCells.Adaptive(300.dp)) {
            // A null onDelete becomes an empty lambda, so a long press then does nothing.
            newsFeed(
                feedState,
                onNewsResourcesCheckedChanged,
                onNewsResourceViewed,
                onTopicClick,
                onLongClick = (onDelete ?: {}) as (String) -> Unit,
            )
        }
    }
}
