/*
 * Renders one row of a lazy list of shortcuts. It reads the item at the given index, wraps the
 * click and bookmark handlers in remembered callback objects, and passes them with the item's
 * topics and bookmark flag to ScreenScaffold.NewsResourceCard.
 */
package app.feed.ui

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.analytics.LocalEventLogger
import app.callbacks.DefaultCallbacks
import model.UserNewsResource
import app.layout.DispatchLambda
import app.motion.ShortcutCardLambda
import app.motion.ShortcutClickHandler
import app.feature.scaffold.ScreenScaffold

class ShortcutItemContent(
    val items: List<UserNewsResource>,
    val onItemClick: ShortcutClickHandler,
    val modifier: Modifier
) {
    /**
     * The edit and long-click handlers are fixed to the DefaultCallbacks values and cannot be set
     * through the constructor.
     */
    val onItemEdit: (UserNewsResource) -> Unit = DefaultCallbacks.onEdit
    val onItemLongClick: (UserNewsResource) -> Unit = DefaultCallbacks.onLongClick

  @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index is outside items, so the caller must pass an index below items.size.
        val item = items[index]
        val uri = Uri.parse(item.icon.orEmpty())
        val container = MaterialTheme.colorScheme.surface
        val containerArgb = androidx.compose.ui.graphics.a_2.toArgb(container)
        val ctx = LocalContext.current
        val logger = LocalEventLogger.current

        // Keyed on the handler and the item, so recomposition with the same pair reuses the
        // wrapper instead of handing the card a new callback.
        val onClick = remember(onItemClick, item) { DispatchLambda(27, onItemClick, item) }
        val bookmark = remember(logger, item, onItemEdit) { ShortcutCardLambda(logger, item, onItemEdit, 11) }
        // onLongClick receives the default handler directly, unlike the two remembered wrappers.
        ScreenScaffold.NewsResourceCard(
            userNewsResource = item,
            followableTopics = item.topicEntities,
            isBookmarked = item.isBookmarked,
            onTopicClick = onClick,
            onToggleBookmark = bookmark,
            onLongClick = onItemLongClick,
            modifier = modifier,
        )
    }

}
