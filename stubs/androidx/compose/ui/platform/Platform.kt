// Stands in for androidx.compose.ui.platform: the view that hosts a composition (shown as plain
// Android views, recomposed after each state write) and the platform composition locals.
@file:Suppress("unused")

package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.TestTagElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/** Hosts one composition: each pass builds the node tree and shows it as child views. */
open class ComposeView(context: Context, private val owner: LifecycleOwner? = context as? LifecycleOwner) :
    FrameLayout(context), Recomposer.Recomposable {
    private var composer: ComposerImpl? = null
    private var content: (() -> Unit)? = null

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (composer == null) {
            val lifecycleOwner = owner ?: findViewTreeLifecycleOwner()
            composer = ComposerImpl(context, lifecycleOwner)
            Recomposer.register(this)
            lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = disposeComposition()
            })
        }
        recompose()
    }

    override fun recompose() {
        val composer = composer ?: return
        val body = content ?: return
        val root = LayoutNode()
        composer.runPass(root) { body() }
        root.bindChildren(this)
        composer.flushAfterPass()
    }

    fun disposeComposition() {
        Recomposer.unregister(this)
        composer?.dispose()
        composer = null
    }
}

typealias AbstractComposeView = ComposeView

val LocalContext = ProvidableCompositionLocal<Context> { it.context }
val LocalLifecycleOwner = ProvidableCompositionLocal<LifecycleOwner> { it.lifecycleOwner ?: it.context as LifecycleOwner }
val LocalConfiguration = ProvidableCompositionLocal<Configuration> { it.context.resources.configuration }
val LocalDensity = ProvidableCompositionLocal { Density(it.context.resources.displayMetrics.density) }
val LocalLayoutDirection = ProvidableCompositionLocal { LayoutDirection.Ltr }
val LocalView = ProvidableCompositionLocal<View?> { null }
val LocalInspectionMode = ProvidableCompositionLocal { false }
val LocalUriHandler = ProvidableCompositionLocal<UriHandler> { composer -> AndroidUriHandler(composer.context) }

interface UriHandler {
    fun openUri(uri: String)
}

class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

fun Modifier.testTag(tag: String): Modifier = this then TestTagElement(tag)
