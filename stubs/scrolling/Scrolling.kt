// Stands in for Compose's scroll orientation and interaction source under their names in scrolling.
package scrolling

/** Orientation. */
class ScrollSource

typealias ScrollInteraction = androidx.compose.foundation.interaction.MutableInteractionSource
