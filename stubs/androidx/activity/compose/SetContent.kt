// Stands in for androidx.activity.compose: setContent hosts the composition in a ComposeView.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(parent: Any? = null, content: @Composable () -> Unit) {
    val existing = window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setContent(content)
        return
    }
    val view = ComposeView(this, this)
    setContentView(view)
    view.setContent(content)
}

/** setContent for a decompiled root lambda, which takes the composer and its changed flags. */
fun ComponentActivity.setComposableContent(content: Function2<Any?, Any?, Any?>) =
    setContent { content.invoke(Composer.current, 0) }
