// Stands in for Compose's scroll Orientation and MutableInteractionSource under their names in
// scrolling.
package scrolling

typealias ScrollSource = androidx.compose.foundation.gestures.Orientation

typealias ScrollInteraction = androidx.compose.foundation.interaction.MutableInteractionSource
