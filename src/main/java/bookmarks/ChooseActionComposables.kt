package bookmarks

import app.feature.bookmarks.BookmarkScreenLabels

/** Choose action's composable slots, as functions of (composer, changed). */
object ChooseActionComposables {
    @JvmField
    val clearIcon: (Any?, Any?) -> Any? = { _, _ -> BookmarkScreenLabels.locationClearIcon() }
}
