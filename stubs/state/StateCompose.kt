// Stands in for Compose's structural equality policy under its name state.ThemeDefaults.
package state

import androidx.compose.runtime.SnapshotMutationPolicy

object ThemeDefaults : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}
