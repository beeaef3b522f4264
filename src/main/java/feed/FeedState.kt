package feed

import app.feed.ui.FeedUiState
import app.sync.NewsItem
import model.UserNewsResource

/** The saved items as the For You feed shows them, with the topics. */
sealed interface FeedState : FeedUiState {
    data object Loading : FeedState

    data class Success(val feed: List<UserNewsResource>, val topics: List<NewsItem>) : FeedState
}
