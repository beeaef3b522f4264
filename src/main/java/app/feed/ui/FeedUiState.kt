package app.feed.ui

/** What the feed shows: [SuccessState], or the view model's [feed.FeedState]. */
interface FeedUiState
