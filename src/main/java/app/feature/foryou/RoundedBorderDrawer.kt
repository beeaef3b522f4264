/*
 * Draw callback for a Canvas. It dims the whole drawing area except a rounded cutout spanning
 * startOffset to endOffset, then strokes four white quarter-circle arcs at the corners of bounds.
 * The cutout and the arcs use separate rectangles, so they line up only when the caller passes
 * matching coordinates. Each call rebuilds both paths.
 */
package app.feature.foryou

import android.graphics.RectF
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class RoundedBorderDrawer(
    private val arcSize: Float,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val startOffset: Offset,
    private val endOffset: Offset,
    private val bounds: RectF
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Dim everything outside the rounded focus rectangle
        val focusPath = Path()
        // The two offsets are opposite corners: start (100, 200) and end (400, 500) give a 300 by
        // 300 cutout whose corners are rounded by cornerRadius.
        focusPath.addRoundRect(
            RoundRect(
                left = startOffset.x,
                top = startOffset.y,
                right = endOffset.x,
                bottom = endOffset.y,
                topLeftCornerRadius = CornerRadius(cornerRadius, cornerRadius),
                topRightCornerRadius = CornerRadius(cornerRadius, cornerRadius),
                bottomRightCornerRadius = CornerRadius(cornerRadius, cornerRadius),
                bottomLeftCornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
        )
        val overlayPath = Path()
        overlayPath.addRect(drawScope.size.toRect())
        // Difference turns overlayPath into the full canvas minus the focus shape, so the fill
        // below leaves the cutout undimmed.
        overlayPath.op(overlayPath, focusPath, PathOperation.Difference)
        drawScope.drawPath(
            path = overlayPath,
            color = Color.Black.copy(alpha = 0.3f),
            alpha = 1f,
            style = Fill
        )

        // Draw the four corner arcs of the focus rectangle
        val color = Color.White
        // Each arc is a quarter of a circle of diameter arcSize, inside an arcSize square set in
        // one corner of bounds. Angles start at 3 o'clock and run clockwise, so 180 to 270 is the
        // top-left corner.
        drawScope.drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(bounds.left, bounds.top),
            size = Size(arcSize, arcSize),
            alpha = 1f,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
        // The square starts arcSize left of the right edge: with right 500 and arcSize 80 it
        // starts at x 420.
        drawScope.drawArc(
            color = color,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(bounds.right - arcSize, bounds.top),
            size = Size(arcSize, arcSize),
            alpha = 1f,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
        drawScope.drawArc(
            color = color,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(bounds.left, bounds.bottom - arcSize),
            size = Size(arcSize, arcSize),
            alpha = 1f,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
        drawScope.drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(bounds.right - arcSize, bounds.bottom - arcSize),
            size = Size(arcSize, arcSize),
            alpha = 1f,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
    }
}
