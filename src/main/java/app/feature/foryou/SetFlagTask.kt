/*
 * Marks onboarding as hidden through the viewmodel's user data repository, which must be a
 * PreferenceTracker.
 */
package app.feature.foryou

import app.sync.PreferenceTracker
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

open class SetFlag(val viewModel: ForYouViewModel) { suspend open fun execute() { (viewModel.userDataRepository as PreferenceTracker).setShouldHideOnboarding(true) } }
