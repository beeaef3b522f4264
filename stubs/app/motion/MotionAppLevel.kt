// Stands in for the repository object that the compiled snapshotFlow collectors in app.launch hold.
package app.motion

/** The store the collectors hand on with their values. */
class Repository
