package app.feature.screens

import androidx.compose.material3.Card
import androidx.compose.ui.Modifier

object FlowUtils {
    /** LoadingWheel in its compiled form. */
    @JvmStatic fun LoadingWheel(contentDesc: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) =
        app.ui.compose.LoadingWheel(contentDesc, modifier ?: Modifier)

    /** A section in its compiled form: its content in a column; the style is left to the theme. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun FlowSection(modifier: Modifier?, style: style.ContentStyle?, content: Any?, composer: Any?, changed: Int, default: Int) =
        androidx.compose.foundation.layout.Column(modifier ?: Modifier) { app.ui.compose.runContent(content, composer) }

    /** The loading wheel over the content, on a card, in its compiled form. */
    @JvmStatic fun OverlayLoadingWheel(contentDesc: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) =
        Card(modifier ?: Modifier) { app.ui.compose.LoadingWheel(contentDesc) }
}
