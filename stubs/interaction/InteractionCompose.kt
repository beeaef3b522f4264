// Stands in for HoverInteraction.Enter and Exit under their names in interaction.
package interaction

import androidx.compose.foundation.interaction.Interaction

class SessionHolder : Interaction

class SessionCloser(val enter: SessionHolder) : Interaction
