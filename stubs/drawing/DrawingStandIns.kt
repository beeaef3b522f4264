// Stands in for a drawing area under its name in drawing.DrawingKt.
@file:Suppress("UNUSED_PARAMETER")

package drawing

import androidx.compose.foundation.layout.Box
import app.ui.compose.runContent
import profile.ProfileState

object DrawingKt {
    /** The area: its content in a box; nothing is drawn here. */
    @JvmStatic fun DrawingArea(onDraw: Any?, content: Any?, modifier: androidx.compose.ui.Modifier?, state: ProfileState?, composer: Any?, changed: Int, default: Int) =
        Box(modifier ?: androidx.compose.ui.Modifier) { runContent(content, this, composer) }
}
