package practice

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.PreferenceTracker
import app.data.SearchContentsRepository
import helpers.ContentSession
import records.HistoryRepository
import tracking.HistoryStore

/** The practice screen's view model, as the DI builds it. */
class PracticeViewModel(
    private val getSearchContents: ContentSession,
    private val recentQueries: HistoryRepository,
    private val searchContentsRepository: SearchContentsRepository,
    private val historyStore: HistoryStore,
    private val userDataRepository: PreferenceTracker,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsHelper: AnalyticsTracker,
) : ViewModel()
