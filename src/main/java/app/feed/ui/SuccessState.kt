/*
 * Holds a successful feed result; toString prints it as Success(feed=...).
 */
package app.feed.ui

data class SuccessState(val feed: List<Any>) : FeedUiState {
    override fun toString(): String = "Success(feed=$feed)"
}
