package app.state

/** How a load ended: loaded, or failed. */
sealed interface LoadState

data object LoadedState : LoadState

data class ErrorState(val error: Throwable? = null) : LoadState
