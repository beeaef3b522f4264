package practice

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.PreferenceTracker
import com.google.android.gms.internal.mlkit_vision_digital_ink.ia
import helpers.ContentSession
import records.HistoryRepository
import tracking.HistoryStore

/** The practice screen's view model, as the DI builds it. */
class PracticeViewModel(
    private val getSearchContents: ContentSession,
    private val recentQueries: HistoryRepository,
    private val searchContentsRepository: ia,
    private val historyStore: HistoryStore,
    private val userDataRepository: PreferenceTracker,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsHelper: AnalyticsTracker,
) : ViewModel()
