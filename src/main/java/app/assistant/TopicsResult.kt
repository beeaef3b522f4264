package app.assistant

/** The settings dialog's state: [OnboardingGuidanceHelper] until the settings load, then [TopicsSuccess]. */
sealed interface TopicsResult

/** The settings before the first value arrives. */
data object OnboardingGuidanceHelper : TopicsResult
