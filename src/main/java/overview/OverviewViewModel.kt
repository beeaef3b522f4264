package overview

import android.app.Application
import androidx.lifecycle.ViewModel
import app.sync.PreferenceTracker
import data.UserContentRepository

/** The overview screen's view model, as the DI builds it. */
class OverviewViewModel(
    private val userDataRepository: PreferenceTracker,
    private val userNewsResourceRepository: UserContentRepository,
    private val application: Application,
) : ViewModel()
