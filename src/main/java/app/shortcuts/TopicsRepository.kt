package app.shortcuts

import app.sync.PreferenceSource
import app.sync.PreferenceTracker
import app.sync.TopicSource
import app.sync.TopicSyncer
import kotlinx.coroutines.flow.combine

// Some abstraction function to access database topics table
class TopicsRepository(
    database: TopicSyncer,
    dispatcher: PreferenceTracker,
) {
    val database: TopicSource = database
    val dispatcher: PreferenceSource = dispatcher

    /**
     * Re-sorts on every emission of either flow; nothing is emitted until both preferences and
     * topics have produced a value.
     */
    fun observeSortedTopics(sortBy: TopicSortOrder) = combine(
        dispatcher.preferences,
        database.getTopics(),
    ) { preferences, topics ->
        sortBy.sort(topics, preferences)
    }

    fun getTopics(sortBy: TopicSortOrder) = observeSortedTopics(sortBy)
}
