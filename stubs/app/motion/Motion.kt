// Stands in for the repository object that the snapshotFlow collectors in app.launch hold,
// and the shortcut list's item click handler type (ShortcutClickHandler).

package app.motion

/** The store the collectors hand on with their values. */
class Repository

/** The shortcut list's item click handler. */
typealias ShortcutClickHandler = (model.UserNewsResource) -> Unit
