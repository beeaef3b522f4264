// Stands in for androidx.activity.compose.setContent under its name app.focus.j_2.
// Stands in for androidx.activity's ActivityResultLauncher under its name app.focus.ActivityLauncher.

package app.focus

import androidx.activity.ComponentActivity
import androidx.activity.compose.setComposableContent

object j_2 {
    @JvmStatic fun a(activity: ComponentActivity, content: Function2<Any?, Any?, Any?>) =
        activity.setComposableContent(content)
}

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
