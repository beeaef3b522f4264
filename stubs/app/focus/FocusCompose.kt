// Stands in for androidx.activity.compose.setContent under its name app.focus.j_2.
package app.focus

import androidx.activity.ComponentActivity
import androidx.activity.compose.setComposableContent

object j_2 {
    @JvmStatic fun a(activity: ComponentActivity, content: Function2<Any?, Any?, Any?>) =
        activity.setComposableContent(content)
}
