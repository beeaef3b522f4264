/*
 * Pure mapping helpers that combine synced pages, topics and groups with the user's data into the
 * models used by screens and settings, plus two small suspend helpers for running repository work
 * and emitting errors. No method keeps state between calls.
 */
package work.constraints

import app.assistant.TopicsSuccess
import app.assistant.UserEditableSettings
import app.topic.model.PopulatedPage
import app.topic.model.TopicEntity
import app.feature.screens.AsyncUtils
import app.feature.screens.RecordMappers
import app.menu.SyncHolder
import app.sync.SyncRepository
import app.result.ErrorResult
import app.sync.NewsItem
import app.ui.compose.NewsResult
import app.sync.SyncGroup
import app.ui.compose.SyncSnapshot
import model.UserData
import model.UserNewsResource
import app.data.UserNewsResource
import android.gesture.Gesture
import kotlinx.coroutines.flow.FlowCollector

class FlowTransforms {
    fun toUserNews(groups: List<SyncGroup>, user: UserData): List<UserNewsResource> = groups.map { UserNewsResource(it, user) }
    /**
     * Topics become snapshot items and pages become sync groups, each converted element by element
     * in list order.
     */
    fun toSnapshot(pages: List<PopulatedPage>, topics: List<TopicEntity>): SyncSnapshot = SyncSnapshot(topics.map { AsyncUtils.toSnapshotItem(it) }, pages.map { RecordMappers.toSyncGroup(it) })
    /**
     * An item is marked as a favorite only when its id appears in user.followedTopics.
     */
    fun toNewsResult(snapshot: SyncSnapshot, user: UserData): NewsResult = NewsResult(
        snapshot.items.map { NewsItem(it, it.id in user.followedTopics) },
        snapshot.groups.map { UserNewsResource(it, user) }
    )
    /**
     * distinctBy keeps the first occurrence of each id, so an entry in news wins over a moreNews
     * entry with the same id; for example, ids [a,b] plus [b,c] give [a,b,c], with b taken from
     * news.
     */
    fun distinctNews(news: List<UserNewsResource>, moreNews: List<UserNewsResource>): List<UserNewsResource> = (news + moreNews).distinctBy { it.id }
    fun pairWithGesture(items: List<Any>, gesture: Gesture): Pair<List<Any>, Gesture> = Pair(items, gesture)
    /**
     * Copies seven user fields into UserEditableSettings in constructor order, so any change to
     * that constructor's parameter order must be mirrored here.
     */
    fun toSettings(user: UserData, topics: List<Any>): TopicsSuccess = TopicsSuccess(UserEditableSettings(user.themeBrand, user.useDynamicColor, user.darkThemeConfig, user.showFloatingButton, user.circleToSearch, user.instantLaunch, user.gestureMatchScore), topics)

    /**
     * Suspends until block has finished with the holder's repository.
     */
    suspend fun withHolder(holder: SyncHolder, block: suspend (SyncRepository) -> Unit) {
        block(holder.repository)
    }

    /**
     * The throwable is not rethrown; it reaches the collector wrapped in an ErrorResult value.
     */
    suspend fun emitError(flow: FlowCollector<Any?>, error: Throwable) {
        flow.emit(ErrorResult(error))
    }
}
