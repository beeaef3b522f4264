// Stands in for androidx.compose.ui.viewinterop's AndroidView as called with its composer.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View

/** AndroidView(factory, modifier, update). */
fun AndroidView(factory: Any?, modifier: androidx.compose.ui.Modifier?, update: Any?, composer: Any?, changed: Int, default: Int) =
    AndroidView(factory as (Context) -> View, modifier ?: androidx.compose.ui.Modifier, (update as ((View) -> Unit)?) ?: {})

/** AndroidView(factory, modifier, onReset, onRelease, update): nothing is reused or released here. */
fun AndroidView(factory: Any?, modifier: androidx.compose.ui.Modifier?, onReset: Any?, onRelease: Any?, update: Any?, composer: Any?, changed: Int, default: Int) =
    AndroidView(factory, modifier, update, composer, changed, default)
