package app.sync

import app.paging.PageFlow
import kotlinx.coroutines.flow.Flow
import model.UserData
import model.UserNewsResource

/** Where the user's preferences are read. */
interface PreferenceSource {
    val preferences: Flow<UserData>
}

/** The user's preferences, read and written. */
interface PreferenceStore : PreferenceSource {
    suspend fun syncNewsResources(newsResourceId: String, isSaved: Boolean)
    suspend fun setNewsResourceBookmarked(newsResourceId: String, bookmarked: Boolean)
    suspend fun setNewsResourceViewed(newsResourceId: String, viewed: Boolean)
    suspend fun setTopicIdFollowed(followedTopicId: String, followed: Boolean)
    suspend fun setShouldHideOnboarding(shouldHideOnboarding: Boolean)
}

/** The stored topics. */
interface TopicSource {
    fun getTopics(): Flow<List<SyncItem>>
}

/** Saved gesture items as the feed shows them. */
interface NewsSyncRepository {
    fun observeAll(): Flow<List<UserNewsResource>>
    fun observeTopics(): Flow<List<NewsItem>>
    suspend fun deleteNewsResource(newsResourceId: String)
    suspend fun serializeSnapshot(): String
    suspend fun restoreSnapshot(json: String, topics: List<Any?>)
}

/** Saved gesture items as the editor writes them. */
interface TopicsStore {
    fun topicFlow(): Flow<List<SyncItem>>
    fun bookmarkFlow(): Flow<List<UserNewsResource>>
    fun newsFlow(request: TopicFilterRequest): Flow<List<String>>
    suspend fun saveNewsResource(group: SyncGroup)
    suspend fun followTopic(topicId: String)
}

/** The stored items, read by filter and written in batches. */
interface SyncRepository {
    suspend fun uploadEntries(items: List<SyncItem>)
    fun queryPages(query: TopicFilterRequest): PageFlow
}
