package app.feature.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import app.feature.screens.PickerBackButton

/** The feed's text content: the shared text content. */
typealias FeedScreenKt = app.feature.screens.AsyncUtils

/** The feed screen, the composer passed last: a back button running [onBack], then [content]. */
fun FeedScreen(content: (Composer, Int) -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) = Column {
    PickerBackButton(onBack)
    content(composer, 0)
}
