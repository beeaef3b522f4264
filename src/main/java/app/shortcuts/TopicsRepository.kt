/*
 * Combines the topic source's topics with the latest preferences and re-sorts them with the given
 * TopicSortOrder whenever either emits; nothing is emitted until both flows have produced a value.
 */
package app.shortcuts

import app.sync.PreferenceSource
import app.sync.PreferenceTracker
import app.sync.TopicSource
import app.sync.TopicSyncer
import kotlinx.coroutines.flow.combine

// Some abstraction function to access database topics table
class TopicsRepository(
    database: TopicSyncer,
    preferenceSource: PreferenceTracker,
) {
    /**
     * The constructor parameters are stored under their wider TopicSource and PreferenceSource
     * types.
     */
    val database: TopicSource = database
    val preferenceSource: PreferenceSource = preferenceSource

    fun observeSortedTopics(sortBy: TopicSortOrder) = combine(
        preferenceSource.preferences,
        database.getTopics(),
    ) { preferences, topics ->
        sortBy.sort(topics, preferences)
    }

    fun getTopics(sortBy: TopicSortOrder) = observeSortedTopics(sortBy)
}
