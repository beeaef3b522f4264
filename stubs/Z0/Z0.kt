// Stands in for androidx.compose.ui.text.input's TextFieldValue under its name Z0.E_2.
@file:Suppress("ClassName", "unused")

package Z0

typealias E_2 = androidx.compose.ui.text.input.TextFieldValue
