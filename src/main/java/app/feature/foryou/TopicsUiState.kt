package app.feature.foryou

/** The onboarding state the feed screen takes: [ShownTopics] lists the topics to choose from. */
interface TopicsUiState
