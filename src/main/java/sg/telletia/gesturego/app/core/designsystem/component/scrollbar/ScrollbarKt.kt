package sg.telletia.gesturego.app.core.designsystem.component.scrollbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import scrollbar.ScrollbarState

/** The scrollbar, with the composer and flags passed last: its track as a box; nothing is measured here. */
@Suppress("UNUSED_PARAMETER")
object ScrollbarKt {
    @JvmStatic fun Scrollbar(orientation: Orientation?, state: ScrollbarState?, interaction: MutableInteractionSource?, modifier: androidx.compose.ui.Modifier?, composer: Any?, changed: Int, default: Int) =
        Box(modifier ?: androidx.compose.ui.Modifier)

    /** The same, with [onThumbMoved] to hear the thumb's drags; none happen here. */
    @JvmStatic fun ScrollbarWithCallback(orientation: Orientation?, state: ScrollbarState?, interaction: MutableInteractionSource?, onThumbMoved: Any?, modifier: androidx.compose.ui.Modifier?, composer: Any?, changed: Int, default: Int) =
        Box(modifier ?: androidx.compose.ui.Modifier)
}
