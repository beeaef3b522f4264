package app.feature.foryou

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.NewsFeedComposables

/** The feed's empty state: a card with the no-news message (NewsFeedComposables.CARD). */
@Composable
fun Empty() {
    Card(Modifier.fillMaxWidth(), content = NewsFeedComposables.CARD)
}
