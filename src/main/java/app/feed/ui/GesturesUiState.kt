package app.feed.ui

import app.sync.SyncItem
import model.UserNewsResource

/** The gesture editor's saved gestures, with the topics. */
sealed interface GesturesUiState {
    data object Loading : GesturesUiState

    data class Success(val topics: List<SyncItem>, val bookmarks: List<UserNewsResource>) : GesturesUiState
}
