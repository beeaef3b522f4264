package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.PreferenceTracker
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mainui.MainUiState
import mainui.MainUiStateLoading
import mainui.MainUiStateSuccess

/** The main screen's state: Loading until the user data is read, then Success with it. */
class MainActivityViewModel(userDataRepository: PreferenceTracker) : ViewModel() {
    val uiState: StateFlow<MainUiState> = userDataRepository.preferences
        .map<_, MainUiState> { MainUiStateSuccess(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MainUiStateLoading)
}
