/*
 * Applies preference changes to a PreferencesDataSource and logs an analytics event for most of
 * them. Every setter writes first and logs second. Most writes go through a request object run by
 * repository.requests.execute; bookmarking, topic following and viewed state instead call
 * dedicated update methods on the repository. syncNewsResources and setNewsResourceViewed write
 * without logging. Readers observe the stored state through preferences rather than through
 * anything this class keeps.
 */
package app.sync

import app.analytics.AnalyticsEvent
import app.analytics.EventLogger
import app.analytics.EventParam
import app.pages.UserDataFlow
import app.topic.store.PreferencesDataSource
import app.sync.request.SaveNewsResourcesRequest
import app.sync.request.SetCircleToSearchRequest
import app.sync.request.SetDefaultAssistantRequest
import app.sync.request.SetDarkThemeRequest
import app.sync.request.SetDynamicColorRequest
import app.sync.request.SetFloatingButtonRequest
import app.sync.request.SetGestureMatchScoreRequest
import app.sync.request.SetInstantLaunchRequest
import app.sync.request.SetOnboardingRequest
import app.sync.request.SetThemeRequest
import model.AppTheme
import model.DarkThemeConfig

class PreferenceTracker(
    val repository: PreferencesDataSource,
    val eventLogger: EventLogger,
) : PreferenceStore {
    /**
     * Read once from repository.userData when the tracker is built, so this exposes whatever flow
     * the repository hands out and holds no copy of its own.
     */
    override val preferences: UserDataFlow = repository.userData

    suspend fun setCircleToSearch(setTo: Boolean) {
        // The write comes before the log, so if execute throws, no event is recorded for a change
        // that was not applied.
        repository.requests.execute(SetCircleToSearchRequest(setTo))
        eventLogger.log(
            AnalyticsEvent(
                "circle_to_search_preference_changed",
                listOf(EventParam("circle_to_search_preference_changed", setTo.toString()))
            )
        )
    }

    suspend fun setDarkThemeConfig(darkThemeConfig: DarkThemeConfig) {
        repository.requests.execute(SetDarkThemeRequest(darkThemeConfig))
        // The config's name goes into the dark_theme_config parameter, so renaming a config value
        // changes what analytics receives.
        val name = darkThemeConfig.name
        eventLogger.log(
            AnalyticsEvent("dark_theme_config_changed", listOf(EventParam("dark_theme_config", name)))
        )
    }

    suspend fun setDynamicColor(setTo: Boolean) {
        repository.requests.execute(SetDynamicColorRequest(setTo))
        eventLogger.log(
            AnalyticsEvent(
                "dynamic_color_preference_changed",
                listOf(EventParam("dynamic_color_preference", setTo.toString()))
            )
        )
    }

    suspend fun setFloatingButton(setTo: Boolean) {
        repository.requests.execute(SetFloatingButtonRequest(setTo))
        eventLogger.log(
            AnalyticsEvent(
                "floating_button_preference_changed",
                listOf(EventParam("floating_button_preference_changed", setTo.toString()))
            )
        )
    }

    suspend fun setGestureMatchScore(setTo: Double) {
        // The Double is logged through toString, so a score of 0.75 is sent as "0.75".
        repository.requests.execute(SetGestureMatchScoreRequest(setTo))
        eventLogger.log(
            AnalyticsEvent(
                "gesture_match_score_changed",
                listOf(EventParam("gesture_match_score", setTo.toString()))
            )
        )
    }

    suspend fun setInstantLaunch(setTo: Boolean) {
        repository.requests.execute(SetInstantLaunchRequest(setTo))
        eventLogger.log(
            AnalyticsEvent(
                "instant_launch_preference_changed",
                listOf(EventParam("instant_launch_preference_changed", setTo.toString()))
            )
        )
    }

    override suspend fun setNewsResourceBookmarked(newsResourceId: String, isSaved: Boolean) {
        repository.updateNewsResource(newsResourceId, isSaved)
        // Event and parameter names follow isSaved. True logs news_resource_saved with
        // saved_news_resource_id set to the id. False logs news_resource_unsaved with
        // unsaved_news_resource_id.
        val name = if (isSaved) "news_resource_saved" else "news_resource_unsaved"
        val param = if (isSaved) "saved_news_resource_id" else "unsaved_news_resource_id"
        eventLogger.log(AnalyticsEvent(name, listOf(EventParam(param, newsResourceId))))
    }

    /**
     * Wraps the single id in a one-element list for the batch request and logs no event.
     */
    override suspend fun syncNewsResources(newsResourceId: String, isSaved: Boolean) {
        repository.requests.execute(
            SaveNewsResourcesRequest(
                listOf(newsResourceId),
                isSaved
            )
        )
    }

    override suspend fun setShouldHideOnboarding(isComplete: Boolean) {
        repository.requests.execute(SetOnboardingRequest(isComplete))
        // Logs onboarding_complete or onboarding_reset with no parameters, so only the direction
        // of the change is recorded.
        val name = if (isComplete) "onboarding_complete" else "onboarding_reset"
        eventLogger.log(AnalyticsEvent(name))
    }

    suspend fun setTheme(theme: AppTheme) {
        repository.requests.execute(SetThemeRequest(theme))
        val themeName = theme.name
        eventLogger.log(AnalyticsEvent("theme_changed", listOf(EventParam("theme_name", themeName))))
    }

    override suspend fun setTopicIdFollowed(followedTopicId: String, isFollowed: Boolean) {
        // Uses the dedicated update call rather than a request. The event pair
        // (topic_followed/followed_topic_id or topic_unfollowed/unfollowed_topic_id) is chosen
        // from isFollowed in the same way as for bookmarks.
        repository.updateTopicFollow(followedTopicId, isFollowed)
        val name = if (isFollowed) "topic_followed" else "topic_unfollowed"
        val param = if (isFollowed) "followed_topic_id" else "unfollowed_topic_id"
        eventLogger.log(AnalyticsEvent(name, listOf(EventParam(param, followedTopicId))))
    }

    override suspend fun setNewsResourceViewed(newsResourceId: String, viewed: Boolean) {
        // Only updates stored viewed state, so marking a resource viewed produces no analytics
        // event.
        repository.updateNewsResourceViewed(newsResourceId, viewed)
    }

    suspend fun setDefaultAssistant(setTo: Boolean) {
        // The boolean is logged as "true" or "false" under default_assistant.
        repository.requests.execute(SetDefaultAssistantRequest(setTo))
        eventLogger.log(
            AnalyticsEvent("default_assistant_changed", listOf(EventParam("default_assistant", setTo.toString())))
        )
    }
}
