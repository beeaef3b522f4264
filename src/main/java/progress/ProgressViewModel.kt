package progress

import androidx.lifecycle.ViewModel
import app.shortcuts.TopicsRepository
import app.sync.PreferenceTracker
import data.UserContentRepository

/** The progress screen's view model, as the DI builds it. */
class ProgressViewModel(
    private val userDataRepository: PreferenceTracker,
    private val userNewsResourceRepository: UserContentRepository,
    private val getFollowableTopics: TopicsRepository,
) : ViewModel()
