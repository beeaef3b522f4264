package app.feature.onboarding

/** The onboarding guidance text content, the shared compiled text content. */
typealias OnboardingGuidanceHelper = app.feature.screens.AsyncUtils
