/*
 * Each request turns the current UserData into a changed copy and leaves the input as it is.
 * RequestRunner in PreferencesDataSource passes the stored value in and writes the result back.
 * Scalar requests overwrite one field, while the id-set requests add or remove ids through the
 * with helper.
 */
package app.sync.request

import model.AppTheme
import model.DarkThemeConfig
import model.UserData

/** One change to the stored preferences. */
fun interface PreferenceRequest {
    fun applyTo(data: UserData): UserData
}

/**
 * Adds id when present is true and removes it otherwise; nothing changes if the set is already so,
 * e.g. {a}.with(a, true) stays {a} and {a}.with(b, false) stays {a}.
 */
private fun Set<String>.with(id: String, present: Boolean) = if (present) this + id else this - id

class SetCircleToSearchRequest(private val value: Boolean) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(circleToSearch = value)
}

class SetDynamicColorRequest(private val value: Boolean) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(useDynamicColor = value)
}

class SetFloatingButtonRequest(private val value: Boolean) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(showFloatingButton = value)
}

class SetInstantLaunchRequest(private val value: Boolean) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(instantLaunch = value)
}

class SetOnboardingRequest(private val value: Boolean) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(shouldHideOnboarding = value)
}

class SetDefaultAssistantRequest(private val value: Boolean) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(defaultAssistant = value)
}

/**
 * The score is stored as given; no range is enforced here.
 */
class SetGestureMatchScoreRequest(private val value: Double) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(gestureMatchScore = value)
}

class SetDarkThemeRequest(private val value: DarkThemeConfig) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(darkThemeConfig = value)
}

class SetThemeRequest(private val value: AppTheme) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(themeBrand = value)
}

/** Bookmarks ([isSaved]) or unbookmarks the items. */
class SaveNewsResourcesRequest(private val ids: List<String>, private val isSaved: Boolean) : PreferenceRequest {
    /**
     * Folds over ids starting from the stored bookmarks, e.g. {x} with ids [y, x] and isSaved
     * false gives {x}, then {}; empty ids leave the set unchanged.
     */
    override fun applyTo(data: UserData) =
        data.copy(bookmarkedNewsResources = ids.fold(data.bookmarkedNewsResources) { set, id -> set.with(id, isSaved) })
}

class SetNewsResourceViewedRequest(private val id: String, private val viewed: Boolean) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(viewedNewsResources = data.viewedNewsResources.with(id, viewed))
}

class SetTopicFollowedRequest(private val id: String, private val followed: Boolean) : PreferenceRequest {
    override fun applyTo(data: UserData) = data.copy(followedTopics = data.followedTopics.with(id, followed))
}
