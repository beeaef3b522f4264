// Stands in for the feed's composables as the restart lambdas call them.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package feed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.feature.foryou.ShownTopics
import app.feature.screens.NewsResourceCard
import app.ui.compose.runContent
import model.UserNewsResource
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

object FeedScreenKt {
    /** The feed's top bar: its content in a row; the style is left to the theme. */
    @JvmStatic fun FeedTopBar(style: androidx.compose.material3.TopAppBarColors?, modifier: Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Row(modifier ?: Modifier) { runContent(content, this, composer) }

    /** The transaction bar: its content in a row. */
    @JvmStatic fun TransactionBar(runner: app.menu.TransactionRunner?, modifier: Modifier?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Row(modifier ?: Modifier) { runContent(content, this, composer) }

    /** The For You feed, handed on to [app.feature.foryou.ForYouFeed]. */
    @JvmStatic fun ForYouFeed(onTopicClick: Any?, modifier: Modifier?, viewModel: ForYouViewModel?, composer: Any?, changed: Int, default: Int) =
        app.feature.foryou.ForYouFeed(onTopicClick as (String) -> Unit, modifier ?: Modifier, viewModel!!)

    /** The shown topics as text in a row, then [content]. */
    @JvmStatic fun TopicsRow(shown: ShownTopics?, content: Any?, modifier: Modifier?, composer: Any?, changed: Int, default: Int) =
        Row(modifier ?: Modifier) {
            shown?.topics?.forEach { Text(it.toString()) }
            runContent(content, composer)
        }

    /** A feed item's card; a click hands the item to [onClick]. */
    @JvmStatic fun FeedItemCard(item: UserNewsResource?, modifier: Modifier?, onClick: Any?, composer: Any?, changed: Int, default: Int) =
        NewsResourceCard(item!!, false, false, {}, { (onClick as Function1<Any?, Any?>?)?.invoke(item) }, {}, modifier ?: Modifier)
}
