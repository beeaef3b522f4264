package app.feed.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import app.feature.foryou.newsFeed
import model.UserNewsResource
import feed.FeedState.Loading as LoadingState

/**
 * Single-argument callbacks sharing one class; [index] selects the behaviour.
 */
class ItemLambda private constructor(
    private val index: Int,
) : (Any?) -> Any? {
    /**
     * Casting FIVE and SIX to (String) -> Unit is unchecked; it holds because indices 5 and 6
     * accept a String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (index) {
            // Boolean callbacks that do nothing
            0, 1, 2, 3, 4 -> {
                // The cast still runs, so a non-Boolean argument throws ClassCastException even
                // though the value is unused.
                value as Boolean
                Unit
            }
            // String callbacks that do nothing
            5, 6 -> {
                value as String
                Unit
            }
            // Content of the staggered grid: the news feed in its loading state
            7 -> {
                (value as LazyStaggeredGridScope).newsFeed(
                    LoadingState,
                    FeedCallbacks.BOOKMARK_CHANGED,
                    FIVE as (String) -> Unit,
                    SIX as (String) -> Unit,
                    onCardClick = FeedCallbacks.CARD_CLICK,
                )
                Unit
            }
            // Index 9 ignores its argument and returns null.
            9 -> null
            // Item key: the id of the news resource
            else -> (value as UserNewsResource).id
        }

    /**
     * Indices 8 and 10 reach the else branch and expect a UserNewsResource.
     */
    companion object {
        val ZERO = ItemLambda(0)
        val ONE = ItemLambda(1)
        val TWO = ItemLambda(2)
        val THREE = ItemLambda(3)
        val FOUR = ItemLambda(4)
        val FIVE = ItemLambda(5)
        val SIX = ItemLambda(6)
        val SEVEN = ItemLambda(7)
        val EIGHT = ItemLambda(8)
        val NINE = ItemLambda(9)
        val TEN = ItemLambda(10)
    }
}
