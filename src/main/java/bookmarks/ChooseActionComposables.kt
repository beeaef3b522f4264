package bookmarks

import app.feature.bookmarks.BookmarkScreenLabels

/** Choose action's composable slots in the compiled form ((composer, changed) -> Unit). */
object ChooseActionComposables {
    @JvmField
    val clearIcon: (Any?, Any?) -> Any? = { _, _ -> BookmarkScreenLabels.locationClearIcon() }
}
