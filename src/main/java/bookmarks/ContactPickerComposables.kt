package bookmarks

import androidx.compose.material3.Text

/** The contact picker's composable slots in the compiled form ((RowScope, composer, changed) -> Unit). */
object ContactPickerComposables {
    @JvmField
    val buttonContent: (Any?, Any?, Any?) -> Any? = { _, _, _ -> Text("Pick Contact") }
}
