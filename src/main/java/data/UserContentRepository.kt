/*
 * Joins the stored gesture groups with the user's preferences into UserNewsResource and topic
 * lists, and writes and reads those groups as a JSON snapshot. The observing flows combine a
 * content query with userData.preferences, so they emit again whenever either side changes, and
 * FlowTransforms does the joining. serializeSnapshot and restoreSnapshot share one set of keys,
 * some unlike the field names ("target" for actionConfig, "icon" for imageUrl), so a key changed
 * in one must be changed in the other.
 */
package data

import app.sync.NewsItem
import app.sync.NewsSyncRepository
import app.sync.PreferenceTracker
import app.sync.SyncGroup
import app.sync.SyncItem
import app.sync.SyncRepositoryImpl
import app.sync.TopicFilterRequest
import app.sync.TopicsStore
import app.topic.model.TopicEntity
import app.ui.compose.SyncSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.UserNewsResource
import work.constraints.FlowTransforms

/** The saved gesture items joined with the user's bookmarks, views and followed topics. */
class UserContentRepository(
    private val content: SyncRepositoryImpl,
    private val userData: PreferenceTracker,
) : NewsSyncRepository, TopicsStore {

    /**
     * combine emits only after both flows have emitted once, then emits again on each later value
     * from either one.
     */
    override fun observeAll(): Flow<List<UserNewsResource>> =
        combine(content.queryPages(TopicFilterRequest()), userData.preferences) { groups, preferences ->
            FlowTransforms().toUserNews(groups, preferences)
        }

    /**
     * The SyncSnapshot gets an empty item list, and only the topics part of the result is kept.
     */
    override fun observeTopics(): Flow<List<NewsItem>> =
        combine(topicFlow(), userData.preferences) { topics, preferences ->
            FlowTransforms().toNewsResult(SyncSnapshot(topics, emptyList()), preferences).topics
        }

    /**
     * The id is wrapped in a one-element list for the DAO's batch delete.
     */
    override suspend fun deleteNewsResource(newsResourceId: String) =
        content.newsResourceDao.deleteNewsResources(listOf(newsResourceId))

    /** All items as one JSON object, `{"items": [...]}`, each with its topics. */
    override suspend fun serializeSnapshot(): String {
        // first() takes a single emission, so the snapshot holds the groups as they are at call
        // time. A null gesture is written as JSON null.
        val items = content.queryPages(TopicFilterRequest()).first().map { group ->
            JsonObject(
                mapOf(
                    "id" to JsonPrimitive(group.id),
                    "name" to JsonPrimitive(group.name),
                    "description" to JsonPrimitive(group.description),
                    "target" to JsonPrimitive(group.actionConfig),
                    "icon" to JsonPrimitive(group.imageUrl),
                    "publishDate" to JsonPrimitive(group.publishDate.toString()),
                    "actionType" to JsonPrimitive(group.type),
                    "gesture" to (group.gesture?.let { JsonPrimitive(it) } ?: JsonNull),
                    "tags" to JsonArray(group.tags.map { it.toJson() }),
                ),
            )
        }
        // Two groups give {"items":[{...},{...}]}. No groups give {"items":[]}.
        return JsonObject(mapOf("items" to JsonArray(items))).toString()
    }

    /** Saves the items of a snapshot that [serializeSnapshot] wrote, and the given [topics]. */
    override suspend fun restoreSnapshot(json: String, topics: List<Any?>) {
        // Only SyncItem elements of topics are saved. filterIsInstance drops every other value.
        content.newsResourceDao.insertItems(topics.filterIsInstance<SyncItem>())
        // A missing "items" key fails at !!, and a root that is not an object fails at jsonObject.
        // These topics are already inserted by then, but no group is.
        val groups = Json.parseToJsonElement(json).jsonObject["items"]!!.jsonArray.map { element ->
            val item = element.jsonObject
            // contentOrNull returns null for JSON null, so absent or null keys take the fallbacks
            // below.
            fun text(key: String) = item[key]?.jsonPrimitive?.contentOrNull
            // id and publishDate have no fallback: a missing id fails at !!, and a missing or
            // malformed date fails in Instant.parse.
            SyncGroup(
                id = text("id")!!,
                name = text("name") ?: "",
                description = text("description") ?: "",
                actionConfig = text("target") ?: "",
                imageUrl = text("icon") ?: "",
                publishDate = Instant.parse(text("publishDate")!!),
                type = text("actionType") ?: "",
                tags = item["tags"]?.jsonArray?.map { it.jsonObject.toTopic() } ?: emptyList(),
                gesture = text("gesture"),
            )
        }
        // Tags are inserted before the groups that refer to them. A tag shared by several groups
        // is inserted once, taken from its first occurrence.
        content.newsResourceDao.insertItems(groups.flatMap { it.tags }.distinctBy { it.id })
        content.syncGroups(ArrayList(groups))
    }

    override fun topicFlow(): Flow<List<SyncItem>> =
        content.topicDao.observeTopics().map { it.map(TopicEntity::toDomain) }

    /**
     * Keeps only the bookmarked items, re-filtering on each emission of observeAll.
     */
    override fun bookmarkFlow(): Flow<List<UserNewsResource>> =
        observeAll().map { items -> items.filter { it.isBookmarked } }

    /**
     * Emits only the ids, in the order the query yields the groups.
     */
    override fun newsFlow(request: TopicFilterRequest): Flow<List<String>> =
        content.queryPages(request).map { groups -> groups.map { it.id } }

    override suspend fun saveNewsResource(group: SyncGroup) = content.syncGroups(arrayListOf(group))

    override suspend fun followTopic(topicId: String) = userData.setTopicIdFollowed(topicId, true)

    /**
     * These keys must match the ones toTopic reads.
     */
    private fun SyncItem.toJson() = JsonObject(
        mapOf(
            "id" to JsonPrimitive(id),
            "name" to JsonPrimitive(name),
            "shortDescription" to JsonPrimitive(shortDescription),
            "longDescription" to JsonPrimitive(longDescription),
            "actionType" to JsonPrimitive(actionType),
            "imageUrl" to JsonPrimitive(imageUrl),
        ),
    )

    private fun JsonObject.toTopic(): SyncItem {
        // Every topic field falls back to the empty string, so an empty tag object still becomes a
        // SyncItem, with an empty id.
        fun text(key: String) = this[key]?.jsonPrimitive?.contentOrNull ?: ""
        return SyncItem(text("id"), text("name"), text("shortDescription"), text("longDescription"), text("actionType"), text("imageUrl"))
    }
}
