package search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon

/** The search field's composable slots, as functions of (composer, changed). */
object SearchComposables {
    @JvmField
    val clearIcon: (Any?, Any?) -> Any? = { _, _ -> Icon(Icons.Filled.Close, "Clear search text") }
}
