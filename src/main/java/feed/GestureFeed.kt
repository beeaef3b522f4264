package feed

import app.analytics.AnalyticsEvent
import app.analytics.EventLogger
import app.analytics.EventParam
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.feed.ui.SuccessState
import app.sync.NewsItem
import model.UserNewsResource

/** The For You feed's pieces: the analytics of a drawn gesture (one drawn, one that matched nothing) and the pinned block. */
object GestureFeed {
    fun logGestureAttempt(analytics: EventLogger, singleStroke: Boolean) =
        analytics.log(AnalyticsEvent(name = "gesture_attempt", params = listOf(EventParam("SINGLE_STROKE", singleStroke.toString()))))

    fun logGestureNotFound(analytics: EventLogger, singleStroke: Boolean) =
        analytics.log(AnalyticsEvent(name = "gesture_not_found", params = listOf(EventParam("SINGLE_STROKE", singleStroke.toString()))))

    /**
     * The pinned block's rows ([mask] bits 5 and 6 leave [swipe] and [direction]
     * at their defaults): [header], then one row per element of [state], keyed by [key]. A topic's
     * row opens it on a click and runs [onSelect] from its box; an item's row runs [onCardClick].
     */
    fun pinnedSection(
        scope: D.v_2,
        state: SuccessState,
        header: @Composable () -> Unit,
        key: (Any) -> Any,
        onTopicClick: (String) -> Unit,
        onSelect: () -> Unit,
        swipe: Any?,
        direction: Any?,
        onCardClick: (Context, UserNewsResource) -> Unit,
        mask: Int,
    ) {
        scope.item { header() }
        scope.items(state.feed.size, key = { key(state.feed[it]) }) { index ->
            when (val element = state.feed[index]) {
                is NewsItem -> Row {
                    Text(element.topic.name, Modifier.clickable { onTopicClick(element.topic.id) })
                    Checkbox(element.isFollowed, { onSelect() })
                }
                is UserNewsResource -> {
                    val context = LocalContext.current
                    Text(element.name, Modifier.clickable { onCardClick(context, element) })
                }
            }
        }
    }
}
