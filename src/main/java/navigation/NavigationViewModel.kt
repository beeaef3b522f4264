package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The two-pane navigation's view model, as the DI builds it. */
class NavigationViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel()
