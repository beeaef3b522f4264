// Stands in for the repository object that the compiled snapshotFlow collectors in app.launch hold,
// and the click handler type of the shortcut list under its compiled name.

package app.motion

/** The store the collectors hand on with their values. */
class Repository

/** The shortcut list's item click handler, under the name its compiled code gives it. */
typealias TextStyleRef = (model.UserNewsResource) -> Unit
