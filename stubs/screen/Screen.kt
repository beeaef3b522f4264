// Stands in for androidx.activity.compose.setContent under its name screen.ContentSetter.

package screen

import androidx.activity.ComponentActivity
import androidx.activity.compose.setComposableContent

object ContentSetter {
    @JvmStatic fun setContent(activity: ComponentActivity, content: Function2<Any?, Any?, Any?>) =
        activity.setComposableContent(content)
}
