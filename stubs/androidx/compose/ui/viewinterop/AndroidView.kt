// Stands in for androidx.compose.ui.viewinterop.AndroidView: the factory's view is shown as is.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val madeOnce = remember { factory }
    @Suppress("UNCHECKED_CAST")
    emitNode(LayoutNode.Kind.VIEW, modifier, { viewFactory = madeOnce; viewUpdate = { update(it as T) } })
}

/** The view that holds an embedded Android view. */
open class AndroidViewHolder(context: Context) : android.widget.FrameLayout(context)
