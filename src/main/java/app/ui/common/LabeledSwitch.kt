package app.ui.common

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** A switch whose thumb shows [heading] while checked and [label] while unchecked. */
@Composable
fun LabeledSwitch(checked: Boolean, onClick: (Boolean) -> Unit, label: (Composer, Int) -> Unit, heading: (Composer, Int) -> Unit) {
    Switch(checked, onClick, thumbContent = { (if (checked) heading else label)(currentComposer, 0) })
}
