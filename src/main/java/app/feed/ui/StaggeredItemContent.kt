/*
 * Builds one card of a staggered news grid from the item at a given index and wires bookmark,
 * click, long-click and visibility callbacks into NewsResourceCard. The item is read from items by
 * position, and its expanded state comes from the expandedItems map. A click runs beforeClick,
 * logs the opened id, calls onCardClick with the current context, then calls onClick with the id.
 * Content must be called inside a staggered grid item scope, because animateItem is only available
 * there.
 */
package app.feed.ui

import android.content.Context
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.analytics.LocalEventLogger
import app.analytics.logNewsResourceOpened
import app.feature.screens.NewsResourceCard
import model.UserNewsResource

/**
 * Content of one item of the staggered news grid.
 */
class StaggeredItemContent(
    private val items: List<UserNewsResource>,
    private val expandedItems: Map<String, *>?,
    private val onBookmarkChanged: (UserNewsResource, Boolean) -> Unit,
    private val beforeClick: () -> Unit,
    private val onCardClick: (Context, UserNewsResource) -> Unit,
    private val onClick: (String) -> Unit,
    private val onLongClick: (String) -> Unit,
    private val onVisible: (String) -> Unit,
) {
    @Composable
    fun LazyStaggeredGridItemScope.Content(index: Int) {
        // index must be within the bounds of items, or the list lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        val context = LocalContext.current
        val eventLogger = LocalEventLogger.current
        val isBookmarked = item.isBookmarked
        // Null fade-in and fade-out specs turn those effects off, so only position changes
        // animate, using a medium-low stiffness spring.
        val modifier = Modifier
            .padding(horizontal = 8.dp)
            .animateItem(
                fadeInSpec = null,
                placementSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                    visibilityThreshold = IntOffset.VisibilityThreshold,
                ),
                fadeOutSpec = null,
            )
        // Items whose id is in the map are shown expanded
        val isExpanded = expandedItems != null && expandedItems.containsKey(item.id)
        // Keyed on the item, so a new lambda is built when the item changes; the new bookmark flag
        // is the opposite of the item's current value.
        val onToggleBookmark = remember(onBookmarkChanged, item) {
            { onBookmarkChanged(item, !item.isBookmarked) }
        }
        // Every captured value is a key, so the remembered lambda never calls stale callbacks or
        // an old context.
        val onItemClick = remember(beforeClick, eventLogger, item, onCardClick, context, onClick) {
            {
                // The id is logged before onCardClick runs, so it is recorded even if
                // onCardClick throws and onClick is skipped.
                beforeClick()
                eventLogger.logNewsResourceOpened(item.id)
                onCardClick(context, item)
                onClick(item.id)
            }
        }
        NewsResourceCard(
            item,
            isBookmarked,
            item.hasBeenViewed,
            onToggleBookmark,
            onItemClick,
            onLongClick,
            modifier,
            onVisible,
            isExpanded,
        )
    }
}
