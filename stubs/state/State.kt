// Stands in for the Compose state and settings objects that the compiled snapshotFlow effects in
// app.launch read and write.
// Stands in for Compose's structural equality policy under its name state.ThemeDefaults.

package state

import androidx.compose.runtime.SnapshotMutationPolicy

/** A state the effects read from and write to. */
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

/** The settings handed on to the collectors. */
class Settings

object ThemeDefaults : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}
