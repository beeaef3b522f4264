package app.feature.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feature.bookmarks.BookmarkScreenButtons
import app.feature.bookmarks.LazyItemContent
import app.feature.screens.PickerBackButton
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.sync.NewsItem
import app.sync.SyncItem
import model.UserNewsResource
import ixlatra.IxlaTraContent
import ixlatra.LazyFooterSlot
import ixlatra.LazyHeaderSlot

object ScreenScaffold {
    /** Tasker task picker: one chip per task; "Create Gesture" hands on (task, task). */
    @Composable
    fun taskPicker(infoList: List<String>, onBack: () -> Unit, onConfirm: (String, String) -> Unit) {
        val selected = remember { mutableStateOf("") }
        val chips = LazyItemContent(infoList, selected, 1)
        Column {
            PickerBackButton(onBack)
            LazyColumn {
                items(infoList.size) { index -> chips(this, index) }
            }
            if (selected.value.isNotEmpty()) {
                Button({ onConfirm(selected.value, selected.value) }) { with(BookmarkScreenButtons.taskerCreateGestureButton) { content() } }
            }
        }
    }

    /** A search bar: back, clear and the query text, each with its callback. */
    @Composable
    fun searchScaffold(onBack: () -> Unit, goBack: () -> Unit, updateText: (String) -> Unit) {
        val query = remember { mutableStateOf("") }
        Row {
            PickerBackButton(onBack)
            TextField(query.value, { query.value = it; updateText(it) }, singleLine = true)
            Button({ query.value = ""; goBack() }) { with(BookmarkScreenButtons.cancelTextButton) { content() } }
        }
    }

    /** A screen's content: its title. */
    @Composable
    fun Content(title: String) {
        Text(title)
    }

    /** A screen whose content is not there yet: its title, centred. */
    @Composable
    fun Placeholder(title: String) = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(title)
    }

    /**
     * The topics and pinned topics in a staggered grid, the composer last: [title] is the selected
     * topic, whose row is followed by [content]; a click opens a topic, its box runs [onLongClick].
     */
    fun IxlaTraSection(
        title: String,
        topics: List<NewsItem>,
        pinnedTopics: List<NewsItem>,
        onClick: (String) -> Unit,
        onLongClick: (String) -> Unit,
        onSelected: (String, Boolean) -> Unit,
        onDismiss: (String) -> Unit,
        content: @Composable () -> Unit,
        composer: Composer?,
        changed: Int,
    ) = LazyVerticalStaggeredGrid(StaggeredGridCells.Adaptive(300.dp)) {
        IxlaTraContent(topics, pinnedTopics, content, { it }, onClick, onLongClick, title, content)(D.v_2.of(this))
    }

    /** The items screen, the composer and flags last: [header] above [footer], in [modifier]. */
    fun IxlaTraItems(
        modifier: Modifier,
        key: String,
        header: LazyHeaderSlot,
        footer: LazyFooterSlot,
        onItemClick: (String) -> Unit,
        onItemLongClick: (String) -> Unit,
        onPinned: () -> Unit,
        onExpand: (String, Boolean) -> Unit,
        onScroll: (String) -> Unit,
        onSelection: (String, Boolean) -> Unit,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit,
        onEmpty: (String) -> Unit,
        composer: Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = Column(modifier) {
        header()
        footer()
    }

    /** A shortcut's card: a click runs [onTopicClick], a long click or delete hands the item to [onLongClick]. */
    @Composable
    fun NewsResourceCard(
        userNewsResource: UserNewsResource,
        followableTopics: List<SyncItem>,
        isBookmarked: Boolean,
        onTopicClick: () -> Any?,
        onToggleBookmark: () -> Unit,
        onLongClick: (UserNewsResource) -> Unit,
        modifier: Modifier,
    ) = app.feature.screens.NewsResourceCard(
        userNewsResource, isBookmarked, userNewsResource.hasBeenViewed, onToggleBookmark, { onTopicClick() },
        { onLongClick(userNewsResource) }, modifier,
    )
}
