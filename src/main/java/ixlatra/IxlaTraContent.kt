/*
 * Fills a staggered grid scope with up to two full-width sections, topics first and pinned topics
 * second, and skips each one when its list is empty. Topics get a header and then one keyed row
 * per item. Pinned topics get a header and are then handed to GestureFeed.pinnedSection, which
 * shares selectedTopic and onTopicSelect with the topic rows.
 */
package ixlatra

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.feed.ui.SuccessState
import app.feature.foryou.GestureActionReference
import feed.GestureFeed
import app.sync.NewsItem
import selection.PinnedSelectHandler

internal class IxlaTraContent(
    private val topics: List<NewsItem>,
    private val pinnedTopics: List<NewsItem>,
    private val pinnedHeader: @Composable () -> Unit,
    private val pinnedKey: (Any) -> Any,
    private val onTopicClick: (String) -> Unit,
    private val onTopicSelect: (String) -> Unit,
    private val selectedTopic: String,
    private val topicContent: @Composable () -> Unit
) : (D.v_2) -> Unit {

    override fun invoke(gridScope: D.v_2) {
        // Every item added here, headers and rows alike, spans the full line.
        val span = StaggeredGridItemSpan.FullLine
        if (topics.isNotEmpty()) {
            D.v_2.b(gridScope, null, null, span, IxlaTraHeaders.TopicsHeaderContent, 3)
            for (element in topics) {
                val topicId = element.topic.id
                // A topic with id 42 gets the key "topic-42", while header items pass null
                // instead.
                val rowKey = "topic-$topicId"
                val topicRow = TopicRow(element, onTopicSelect, selectedTopic, onTopicClick, topicId, topicContent)
                D.v_2.b(gridScope, rowKey, null, span, ComposableLambdaImpl(-1677875089, topicRow, true), 2)
            }
        }
        if (pinnedTopics.isNotEmpty()) {
            D.v_2.b(gridScope, null, null, span, IxlaTraHeaders.PinnedTopicsHeaderContent, 3)
            val successState = SuccessState(pinnedTopics)
            // Gets the same selectedTopic and onTopicSelect as the topic rows, so both sections
            // reflect one selection.
            val onSelect = PinnedSelectHandler(2, selectedTopic, onTopicSelect)
            // The trailing mask makes the two null arguments take their default values.
            GestureFeed.pinnedSection(
                gridScope,
                successState,
                pinnedHeader,
                pinnedKey,
                onTopicClick,
                onSelect,
                null,
                null,
                GestureActionReference(1),
                96
            )
        }
    }
}
