/*
 * Wraps stored toggle-button arguments as a (Composer, Int) -> Unit lambda, and each invoke
 * forwards them to Toggles.ToggleButton together with the composer given at call time.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feature.screens.Toggles

class ComposableDelegateLambda(
    val checked: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val titleContent: Function2<Composer, Int, Unit>,
    val iconContent: Function2<Composer, Int, Unit>,
    val changed: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is ignored. The flags passed on come from the stored changed value instead.
     */
    override fun invoke(p1: Composer, p2: Int) {
        Toggles.ToggleButton(
            checked,
            onClick,
            modifier,
            enabled,
            selected,
            content,
            titleContent,
            iconContent,
            p1,
            updateChangedFlags(changed or 1),
            flags
        )
    }
}
