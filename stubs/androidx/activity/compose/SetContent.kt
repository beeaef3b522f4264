// Stands in for androidx.activity.compose: setContent hosts the composition in a ComposeView.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.ComposeView

/**
 * The parent argument is ignored here, whereas the library sets it as the ComposeView's parent
 * composition context.
 */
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

/** setContent with a composable lambda that takes the composer and its changed flags. */
fun ComponentActivity.setContent(parent: Any? = null, content: Function2<Any?, Any?, Any?>) =
    setContent(parent) { content.invoke(ComposerImpl.current, 0) }

/** Registers the contract with the activity once and launches it on request. */
class ManagedActivityResultLauncher<I, O>(private val launcher: () -> androidx.activity.result.ActivityResultLauncher<I>) :
    androidx.activity.result.ActivityResultLauncher<I>() {
    override fun launch(input: I, options: androidx.core.app.ActivityOptionsCompat?) = launcher().launch(input, options)
    override fun unregister() = launcher().unregister()
    override fun getContract(): androidx.activity.result.contract.ActivityResultContract<I, *> = launcher().contract
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val owner = androidx.compose.ui.platform.LocalContext.current as androidx.activity.result.ActivityResultRegistryOwner
    val latest = androidx.compose.runtime.rememberUpdatedState(onResult)
    return androidx.compose.runtime.remember {
        val key = "compose-launcher-" + java.util.UUID.randomUUID()
        // Registered on first use and never unregistered, whereas the library registers in an
        // effect and unregisters on dispose.
        val registered by lazy { owner.activityResultRegistry.register(key, contract) { latest.value(it) } }
        ManagedActivityResultLauncher<I, O> { registered }
    }
}
