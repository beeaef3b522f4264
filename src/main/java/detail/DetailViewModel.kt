package detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.shortcuts.TopicsRepository
import app.sync.PreferenceTracker
import data.UserContentRepository

/** The detail screen's view model, as the DI builds it. */
class DetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userDataRepository: PreferenceTracker,
    private val userNewsResourceRepository: UserContentRepository,
    private val getFollowableTopics: TopicsRepository,
) : ViewModel()
