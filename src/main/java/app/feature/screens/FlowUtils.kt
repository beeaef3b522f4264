package app.feature.screens

import androidx.compose.material3.Card
import androidx.compose.ui.Modifier

object FlowUtils {
    /** LoadingWheel, the composer and flags last. */
    @JvmStatic fun LoadingWheel(contentDesc: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) =
        app.ui.compose.LoadingWheel(contentDesc, modifier ?: Modifier)

    /** A section, the composer and flags last: its content in a column; the style is left to the theme. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun FlowSection(modifier: Modifier?, style: style.ContentStyle?, content: Any?, composer: Any?, changed: Int, default: Int) =
        androidx.compose.foundation.layout.Column(modifier ?: Modifier) { app.ui.compose.runContent(content, composer) }

    /** The loading wheel over the content, on a card, the composer and flags last. */
    @JvmStatic fun OverlayLoadingWheel(contentDesc: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) =
        Card(modifier ?: Modifier) { app.ui.compose.LoadingWheel(contentDesc) }
}
