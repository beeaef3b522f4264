package bookmarks

import androidx.compose.foundation.layout.RowScope
import app.feature.bookmarks.BookmarkScreenButtons

/** The contact picker's composable slots, as functions of (RowScope, composer, changed). */
object ContactPickerComposables {
    @JvmField
    val buttonContent: (Any?, Any?, Any?) -> Any? = { scope, _, _ -> with(BookmarkScreenButtons.pickContactButton) { (scope as RowScope).content() } }
}
