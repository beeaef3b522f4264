package app.ui.compose

import app.sync.NewsItem
import app.sync.SyncGroup
import app.sync.SyncItem
import model.UserNewsResource

/** The stored topics ([items]) and saved items ([groups]) as read at one moment. */
data class SyncSnapshot(val items: List<SyncItem>, val groups: List<SyncGroup>)

/** The topics with their followed state, and the saved items joined with the user's state. */
data class NewsResult(val topics: List<NewsItem>, val news: List<UserNewsResource>)
