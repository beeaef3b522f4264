package mainui

import model.UserData

/** What the main screen shows: the user data once it has loaded. */
sealed interface MainUiState

object MainUiStateLoading : MainUiState

data class MainUiStateSuccess(val userData: UserData) : MainUiState
