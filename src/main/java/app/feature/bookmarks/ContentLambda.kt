/*
 * Wraps a screen call as a (Composer, Int) function. The index picks the screen: 0 gives
 * ContactPickerScreen and any other value gives FeedScreen, and either one gets the stored content
 * and onBack.
 */
package app.feature.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.feature.feed.FeedScreen
import app.feature.screens.ContactPickerScreen

class ContentLambda(
    private val content: (Composer, Int) -> Unit,
    private val onBack: () -> Unit,
    private val changed: Int,
    private val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (index) {
            // The stored changed flags get bit 1 set and pass through updateChangedFlags. The
            // incoming flags argument is not read.
            0 -> ContactPickerScreen(content, onBack, composer, updateChangedFlags(changed or 1))
            else -> FeedScreen(content, onBack, composer, updateChangedFlags(changed or 1))
        }
    }
}
