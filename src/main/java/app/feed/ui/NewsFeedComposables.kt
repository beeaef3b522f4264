/*
 * Holds two composable lambdas as shared values for the news feed: ITEM draws the Empty composable
 * inside a staggered grid item, and CARD draws a centred no-news message inside a column. Because
 * they are object properties, callers pass the same lambda instances every time instead of
 * building new ones.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feature.foryou.Empty
import sg.telletia.gesturego.R

/**
 * Composable content blocks of the news feed.
 */
internal object NewsFeedComposables {
    val ITEM: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Empty()
    }

    // Card content shown when there is no news
    val CARD: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth()) {
            // weight(3f) works here because the Box sits inside a Row, and as the only weighted
            // child it takes all remaining width.
            Box(Modifier.padding(12.dp).weight(3f)) {
                Column {
                    // Equal 12.dp spacers above and below keep the message vertically balanced in
                    // the card.
                    Spacer(Modifier.height(12.dp))
                    // The text fills the width and centres itself, so it stays centred however
                    // wide the card is.
                    Text(
                        text = stringResource(R.string.core_ui_no_news_available),
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(12.dp))
                }
            }
        }
    }
}
