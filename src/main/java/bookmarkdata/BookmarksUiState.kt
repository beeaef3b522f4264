package bookmarkdata

import model.UserNewsResource

/** The saved gestures the editor's first screen lists. */
sealed interface BookmarksUiState {
    data object Loading : BookmarksUiState
    data class Success(val gestures: List<UserNewsResource>) : BookmarksUiState
}
