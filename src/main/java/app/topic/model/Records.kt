package app.topic.model

import app.sync.SyncGroup
import app.sync.SyncItem
import kotlinx.datetime.Instant

/** A row of `topics` as the sync writes it. */
data class EntryRecord(
    val id: String,
    val visual: String,
    val title: String,
    val caption: String,
    val category: String,
    val source: String,
)

/** A row of `topics` as it is read; [url] holds the topic's action type. */
data class TopicEntity(
    val id: String,
    val name: String,
    val shortDescription: String,
    val longDescription: String,
    val url: String,
    val imageUrl: String,
) {
    fun toDomain() = SyncItem(id, name, shortDescription, longDescription, url, imageUrl)
}

/** A row of `news_resources`: one saved gesture item. */
data class PageRecord(
    val id: String,
    val title: String,
    val subtitle: String,
    val url: String,
    val summary: String?,
    val timestamp: Instant,
    val media: String,
    val gesture: String? = null,
)

/** A row of `news_resources_topics`. */
data class PageRef(val pageId: String, val topicId: String)

/** An item with its topics, as the queries read it. */
data class PopulatedPage(val record: PageRecord, val topics: List<TopicEntity>) {
    fun toDomain() = SyncGroup(
        id = record.id,
        name = record.title,
        description = record.subtitle,
        actionConfig = record.url,
        imageUrl = record.summary ?: "",
        publishDate = record.timestamp,
        type = record.media,
        tags = topics.map { it.toDomain() },
        gesture = record.gesture,
    )
}
