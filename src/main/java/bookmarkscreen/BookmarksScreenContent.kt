/*
 * Draws the editor's first screen from a BookmarksUiState: a loading indicator until the gestures
 * arrive, then a column holding the create button, an empty-state notice and the saved gestures'
 * names. The composer and changed arguments are accepted but not read.
 */
package bookmarkscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.bookmarks.BookmarkScreenButtons
import app.feature.bookmarks.EmptyState
import app.feature.bookmarks.LoadingState
import bookmarkdata.BookmarksUiState

/** The editor's first screen, called with the composer and changed flags last. */
object BookmarksScreenContent {
    /** The saved gestures, and "Create Gesture", which runs [onAction]. */
    @JvmStatic
    fun bookmarksContent(uiState: BookmarksUiState, onAction: () -> Any?, composer: Any?, changed: Int) {
        // The when covers both states of the sealed interface, so a new state needs its own branch
        // here.
        when (uiState) {
            BookmarksUiState.Loading -> LoadingState()
            is BookmarksUiState.Success -> Column {
                Button({ onAction() }, Modifier.padding(8.dp)) { with(BookmarkScreenButtons.createGestureButton) { content() } }
                // The notice and the names never show together, because forEach draws nothing when
                // the list is empty.
                if (uiState.gestures.isEmpty()) EmptyState()
                uiState.gestures.forEach { Text(it.name, Modifier.padding(8.dp)) }
            }
        }
    }
}
