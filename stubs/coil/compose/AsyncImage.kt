// Stands in for coil-compose's AsyncImage: bytes are decoded and shown; a URL is not fetched (the
// image node carries it as its description).
package coil.compose

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode

@Composable
fun AsyncImage(model: Any?, modifier: Modifier, contentScale: ContentScale = ContentScale.Fit) =
    if (model is ByteArray) {
        emitNode(LayoutNode.Kind.IMAGE, modifier, { bitmap = BitmapFactory.decodeByteArray(model, 0, model.size) })
    } else {
        emitNode(LayoutNode.Kind.IMAGE, modifier, { description = model.toString() })
    }
