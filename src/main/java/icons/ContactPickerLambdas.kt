package icons

import androidx.compose.material3.Icon

/** The contact picker's composable slots, as functions of (composer, changed). */
object ContactPickerLambdas {
    @JvmField
    val icon: (Any?, Any?) -> Any? = { _, _ -> Icon(AppIcons.close, "Close") }
}
