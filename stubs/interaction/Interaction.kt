// Stands in for HoverInteraction.Enter and Exit under their names in interaction.
// Stands in for InteractionSource and MutableInteractionSource under their names in interaction
// (only the mutable source exists here), and PressInteraction's Press and Cancel.

package interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

class SessionHolder : Interaction

class SessionCloser(val enter: SessionHolder) : Interaction

typealias SessionSource = MutableInteractionSource
typealias MutableSessionSource = MutableInteractionSource

class PressHolder(val position: Long) : Interaction

class PressCloser(val press: PressHolder) : Interaction
