// Stands in for a remote image under its name in image.ImageKt.
@file:Suppress("UNUSED_PARAMETER")

package image

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.layout.ContentScale

object ImageKt {
    /** An image of [model] with its description; nothing is fetched here. */
    @JvmStatic fun RemoteImage(model: Any?, description: String?, modifier: androidx.compose.ui.Modifier?, scale: ContentScale?, composer: Any?, changed: Int, default: Int) =
        emitNode(LayoutNode.Kind.IMAGE, modifier ?: androidx.compose.ui.Modifier, { this.description = description })
}
