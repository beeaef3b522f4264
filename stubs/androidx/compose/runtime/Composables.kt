// Stands in for androidx.compose.runtime's node-building helpers (Composables.kt): SkippableUpdater.
@file:Suppress("unused")

package androidx.compose.runtime

/** SkippableUpdater: wraps the composer for a node's skippable updates. */
class SkippableUpdater(@JvmField val composer: Any?)
