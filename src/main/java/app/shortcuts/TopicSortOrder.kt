package app.shortcuts

import app.sync.NewsItem
import app.sync.SyncItem
import model.UserData

/** How the topics are listed: as stored, or by name; each marked followed or not. */
enum class TopicSortOrder {
    NONE,
    NAME,
    ;

    fun sort(topics: List<SyncItem>, preferences: UserData): List<NewsItem> {
        val sorted = if (this == NAME) topics.sortedBy { it.name } else topics
        return sorted.map { NewsItem(it, it.id in preferences.followedTopics) }
    }
}
