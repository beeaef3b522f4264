package icons

import androidx.compose.material3.Icon

/** The contact picker's composable slots in the compiled form ((composer, changed) -> Unit). */
object ContactPickerLambdas {
    @JvmField
    val icon: (Any?, Any?) -> Any? = { _, _ -> Icon(AppIcons.close, "Close") }
}
