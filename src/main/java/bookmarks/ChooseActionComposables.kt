package bookmarks

import app.feature.bookmarks.BookmarkScreenLambda2

/** Choose action's composable slots in the compiled form ((composer, changed) -> Unit). */
object ChooseActionComposables {
    @JvmField
    val clearIcon: (Any?, Any?) -> Any? = { _, _ -> BookmarkScreenLambda2.locationClearIcon() }
}
