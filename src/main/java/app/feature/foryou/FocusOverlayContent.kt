/*
 * Composable that paints the focus overlay on a full-screen Canvas inside an animated-visibility
 * block. All drawing is delegated to RoundedBorderDrawer with a fixed 10 px stroke and a 50 px
 * corner radius.
 */
package app.feature.foryou

import android.graphics.RectF
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.zIndex

class FocusOverlayContent(
    private val arcSize: Float,
    private val startOffset: Offset,
    private val endOffset: Offset,
    private val bounds: RectF
) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        val modifier = Modifier
            .fillMaxSize()
            .zIndex(1f)

        val cornerRadius = 50f

        // The drawer is rebuilt only when the arc size, the offsets or the bounds change.
        val drawBorder = remember(arcSize, startOffset, endOffset, bounds) {
            // The corner radius shapes the dimmed cutout, while arcSize sets the corner arcs drawn
            // on bounds.
            RoundedBorderDrawer(
                bounds = bounds,
                arcSize = arcSize,
                strokeWidth = 10f,
                startOffset = startOffset,
                endOffset = endOffset,
                cornerRadius = cornerRadius
            )
        }

        Canvas(modifier = modifier, onDraw = drawBorder)
    }
}
