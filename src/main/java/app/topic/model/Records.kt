package app.topic.model

import app.sync.SyncGroup
import app.sync.SyncItem
import kotlinx.datetime.Instant

/** A row of `topics` as the sync writes it. */
data class EntryRecord(
    val id: String,
    val imageUrl: String,
    val name: String,
    val shortDescription: String,
    val longDescription: String,
    val actionType: String,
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
    val content: String,
    val url: String,
    val headerImageUrl: String?,
    val publishDate: Instant,
    val type: String,
    val gesture: String? = null,
)

/** A row of `news_resources_topics`. */
data class PageRef(val pageId: String, val topicId: String)

/** An item with its topics, as the queries read it. */
data class PopulatedPage(val record: PageRecord, val topics: List<TopicEntity>) {
    fun toDomain() = SyncGroup(
        id = record.id,
        name = record.title,
        description = record.content,
        actionConfig = record.url,
        imageUrl = record.headerImageUrl ?: "",
        publishDate = record.publishDate,
        type = record.type,
        tags = topics.map { it.toDomain() },
        gesture = record.gesture,
    )
}
