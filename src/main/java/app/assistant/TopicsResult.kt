package app.assistant

/** The settings dialog's state: [SettingsLoading] until the settings load, then [TopicsSuccess]. */
sealed interface TopicsResult

/** The settings before the first value arrives. */
data object SettingsLoading : TopicsResult
