package bookmarks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon

/** Choose action's composable slots in the compiled form ((composer, changed) -> Unit). */
object ChooseActionComposables {
    @JvmField
    val clearIcon: (Any?, Any?) -> Any? = { _, _ -> Icon(Icons.Filled.Clear, "Clear text") }
}
