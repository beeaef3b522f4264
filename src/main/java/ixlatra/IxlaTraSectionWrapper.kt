/*
 * Holds the title, both topic lists, four callbacks, the content slot and one flag value of a
 * ScreenScaffold.IxlaTraSection call, so the call can be replayed with a fresh Composer.
 */
package ixlatra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.sync.NewsItem
import app.feature.scaffold.ScreenScaffold

/**
 * Re-invokes ScreenScaffold.IxlaTraSection with the captured arguments. The captured changed
 * value gets its low bit set, and the incoming changedFlags is ignored.
 */
internal class IxlaTraSectionWrapper(
    private val title: String,
    private val topics: List<NewsItem>,
    private val pinnedTopics: List<NewsItem>,
    private val onClick: (String) -> Unit,
    private val onLongClick: (String) -> Unit,
    private val onSelected: (String, Boolean) -> Unit,
    private val onDismiss: (String) -> Unit,
    private val content: @Composable () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // onClick, onLongClick and onDismiss share one type, so only their position keeps them
        // apart; a changed value of 0 becomes 1.
        ScreenScaffold.IxlaTraSection(
            title,
            topics,
            pinnedTopics,
            onClick,
            onLongClick,
            onSelected,
            onDismiss,
            content,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
