package app.feature.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's toggle button, the composer and flags passed last. */
object Toggles {
    /** Toggles [checked] through [onClick]: the icon, the content, then the title while [selected]. */
    @JvmStatic fun ToggleButton(
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        selected: Boolean,
        content: Function2<Composer, Int, Unit>,
        titleContent: Function2<Composer, Int, Unit>,
        iconContent: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = IconToggleButton(checked, { onClick() }, modifier, enabled) {
        Row {
            iconContent(composer, 0)
            content(composer, 0)
            if (selected) titleContent(composer, 0)
        }
    }
}
