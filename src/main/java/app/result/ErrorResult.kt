package app.result

/** A failure carried as a value through a flow. */
data class ErrorResult(val exception: Throwable)
