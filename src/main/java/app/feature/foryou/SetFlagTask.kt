package app.feature.foryou

import app.sync.PreferenceTracker

/**
 * userDataRepository must be a PreferenceTracker, or the cast throws.
 */
open class SetFlag(val viewModel: ForYouViewModel) { suspend open fun execute() { (viewModel.userDataRepository as PreferenceTracker).setOnboardingComplete(true) } }
