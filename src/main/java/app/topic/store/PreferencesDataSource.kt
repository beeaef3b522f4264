/*
 * Wraps a DataStore of UserData. userData streams the stored value, and each update method builds
 * one request that RequestRunner applies inside updateData, which reads the latest value and
 * writes the result in one step.
 */
package app.topic.store

import app.sync.request.PreferenceRequest
import app.sync.request.SaveNewsResourcesRequest
import app.sync.request.SetNewsResourceViewedRequest
import app.sync.request.SetTopicFollowedRequest
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import model.UserData

/** The user's preferences in their store: read as [userData], changed by requests. */
class PreferencesDataSource(store: DataStore<*>) {
    /**
     * The cast is unchecked, so the store must really hold UserData.
     */
    @Suppress("UNCHECKED_CAST")
    private val store = store as DataStore<UserData>

    val userData: Flow<UserData> = this.store.data

    val requests = RequestRunner(this.store)

    class RequestRunner(private val store: DataStore<UserData>) {
        suspend fun execute(request: PreferenceRequest) {
            store.updateData { request.applyTo(it) }
        }
    }

    /**
     * Bookmarking goes through a one-item list, so it adds or removes only this id.
     */
    suspend fun updateNewsResource(newsResourceId: String, bookmarked: Boolean) =
        requests.execute(SaveNewsResourcesRequest(listOf(newsResourceId), bookmarked))

    suspend fun updateNewsResourceViewed(newsResourceId: String, viewed: Boolean) =
        requests.execute(SetNewsResourceViewedRequest(newsResourceId, viewed))

    suspend fun updateTopicFollow(topicId: String, followed: Boolean) =
        requests.execute(SetTopicFollowedRequest(topicId, followed))
}
