package app.sync

import kotlinx.datetime.Instant

/** A topic (category) of gesture items; [actionType] is the action its items take. */
data class SyncItem(
    val id: String,
    val name: String,
    val shortDescription: String,
    val longDescription: String,
    val actionType: String,
    val imageUrl: String,
) {
    val title: String get() = name
    val description: String get() = longDescription
}

/**
 * A gesture item as it is saved and synced: [actionConfig] is its target, [imageUrl] its Base64
 * icon, [type] its action type, [tags] its topics and [gesture] the Base64 of its parcelled gesture.
 */
data class SyncGroup(
    val id: String,
    val name: String,
    val description: String,
    val actionConfig: String,
    val imageUrl: String,
    val publishDate: Instant,
    val type: String,
    val tags: List<SyncItem>,
    val gesture: String? = null,
)

/** A topic and whether the user follows it. */
data class NewsItem(val topic: SyncItem, val isFollowed: Boolean) {
    val selected: Boolean get() = isFollowed
}

/**
 * Which items to read: [includeTopics] keeps items with one of these topics, [excludeTopics] keeps
 * items with one of these ids; a null set does not filter.
 */
data class TopicFilterRequest(
    val includeTopics: Set<String>? = null,
    val excludeTopics: Set<String>? = null,
) {
    constructor(includeTopics: Set<String>?, excludeTopics: Set<String>?, defaults: Int) : this(includeTopics, excludeTopics)
}
