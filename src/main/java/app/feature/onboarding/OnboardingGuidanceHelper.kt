package app.feature.onboarding

/** The onboarding guidance text content: the shared text content. */
typealias OnboardingGuidanceHelper = app.feature.screens.AsyncUtils
