/*
 * Holds the user's stored preferences and the two theme enums they use. A UserData built with
 * every default has nothing followed, viewed or bookmarked, the default theme, dark mode set to
 * FOLLOW_SYSTEM, every switch off and a gesture match score of 2.0.
 */
package model

enum class AppTheme { DEFAULT, ANDROID }

enum class DarkThemeConfig { FOLLOW_SYSTEM, LIGHT, DARK }

/**
 * The user's stored preferences, as the preferences store keeps them.
 */
data class UserData(
    val bookmarkedNewsResources: Set<String> = emptySet(),
    val viewedNewsResources: Set<String> = emptySet(),
    val followedTopics: Set<String> = emptySet(),
    val themeBrand: AppTheme = AppTheme.DEFAULT,
    val darkThemeConfig: DarkThemeConfig = DarkThemeConfig.FOLLOW_SYSTEM,
    val useDynamicColor: Boolean = false,
    val shouldHideOnboarding: Boolean = false,
    val showFloatingButton: Boolean = false,
    val circleToSearch: Boolean = false,
    val instantLaunch: Boolean = false,
    val gestureMatchScore: Double = 2.0,
    val defaultAssistant: Boolean = false,
    val hasRunOnce: Boolean = false,
)
