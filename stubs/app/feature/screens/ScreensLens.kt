// Stands in for an image loader's AsyncImage (a URL or bytes shown as an image), a shimmer
// modifier, Brush(color) and Guava-style checkState/checkNotNull, under their names in app.feature.screens. Bytes are decoded; a URL is
// not fetched (its image node carries the URL as description).
package app.feature.screens

import android.graphics.BitmapFactory
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.inert
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode

object ImageComposable {
    @Composable
    operator fun invoke(data: ByteArray, modifier: Modifier, contentScale: ContentScale = ContentScale.Fit) =
        emitNode(LayoutNode.Kind.IMAGE, modifier, { bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) })

    @Composable
    operator fun invoke(url: String, modifier: Modifier, contentScale: ContentScale = ContentScale.Fit) =
        emitNode(LayoutNode.Kind.IMAGE, modifier, { description = url })

    /** Modifier.shimmer(background, brush): the background colour, with the brush kept as a value. */
    @JvmStatic fun shimmer(modifier: Modifier, background: Long, brush: Brush, defaults: Int): Modifier =
        modifier.background(Color(background)).inert("shimmer", brush)

    /** Preconditions.checkState, merged here by R8. */
    @JvmStatic fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    /** Preconditions.checkNotNull, merged here by R8. */
    @JvmStatic fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
