package app.feature.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A chip that toggles [selected]; [leadingIcon] shows before the [label] while it is selected. */
@Composable
fun ToggleChip(selected: Boolean, onClick: (Boolean) -> Unit, label: @Composable () -> Unit, leadingIcon: @Composable () -> Unit) {
    IconToggleButton(selected, onClick) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (selected) leadingIcon()
            label()
        }
    }
}
