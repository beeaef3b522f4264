/*
 * Follows one topic id through the viewmodel's repository, and the cast throws unless that
 * repository is a TopicsStore.
 */
package app.feature.foryou

import app.sync.TopicsStore
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

open class SaveTopic(val viewModel: ForYouViewModel, val newsResourceId: String) { suspend open fun execute() { (viewModel.userNewsResourceRepository as TopicsStore).followTopic(newsResourceId) } }
