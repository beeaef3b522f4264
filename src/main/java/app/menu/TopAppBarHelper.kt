package app.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The top app bar's icon button, drawing a composable lambda (composer, changed flags) as its icon. */
object TopAppBarHelper {
    @Composable
    fun IconButton(onClick: () -> Unit, content: (Any?, Any?) -> Any?) =
        androidx.compose.material3.IconButton(onClick) { content(currentComposer, 0) }
}
