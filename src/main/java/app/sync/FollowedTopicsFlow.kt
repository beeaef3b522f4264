package app.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// kind 0 passes the topics in the second filter slot, any other kind in the first
internal suspend fun followedTopicsFlow(
    kind: Int,
    topicsStore: TopicsStore,
    collector: FlowCollector<List<String>>,
    selectedTopics: Set<String>
) {
    // An empty selection never queries the store, and the collector gets an empty list instead.
    val source = if (selectedTopics.isEmpty()) {
        flowOf(emptyList<String>())
    } else {
        when (kind) {
            // The trailing 1 or 2 changes together with the slot.
            0 -> topicsStore.newsFlow(TopicFilterRequest(null, selectedTopics, 1))
            else -> topicsStore.newsFlow(TopicFilterRequest(selectedTopics, null, 2))
        }
    }
    collector.emitAll(source)
}
