package callbacks

import app.feature.bookmarks.GestureEditorViewModel

/** Kind 29: clears the name typed for the chosen action. */
class ClearNameClick(private val viewModel: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (viewModel as GestureEditorViewModel).setName("")
    }
}

/** Kind 1: clears the search query. */
class ClearQueryClick(private val kind: Int, private val onQueryChanged: (String) -> Unit) : () -> Unit {
    override fun invoke() = onQueryChanged("")
}
