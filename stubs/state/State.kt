// Stands in for the settings object that the snapshotFlow effects in app.launch hand on.

package state

/** The settings handed on to the collectors. */
class Settings
