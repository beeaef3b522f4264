// Stands in for the Compose state and settings objects that the compiled snapshotFlow effects in
// app.launch read and write.
package state

/** A state the effects read from and write to. */
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

/** The settings handed on to the collectors. */
class Settings
