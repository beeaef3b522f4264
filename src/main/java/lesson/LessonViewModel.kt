package lesson

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.PreferenceTracker
import app.sync.TopicSyncer
import data.UserContentRepository

/** The lesson screen's view model, as the DI builds it. */
class LessonViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userDataRepository: PreferenceTracker,
    private val topicsRepository: TopicSyncer,
    private val userNewsResourceRepository: UserContentRepository,
) : ViewModel()
