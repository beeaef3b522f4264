// Stands in for androidx.compose.ui.draw: drawing modifiers are kept, not drawn.

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.inert

/**
 * Unlike Compose, each of these only records an inert element: nothing is clipped, drawn or
 * transformed.
 */
fun Modifier.clip(shape: Shape): Modifier = inert("clip", shape)
fun Modifier.alpha(alpha: Float): Modifier = inert("alpha", alpha)
fun Modifier.rotate(degrees: Float): Modifier = inert("rotate", degrees)
fun Modifier.scale(scale: Float): Modifier = inert("scale", scale)
fun Modifier.shadow(elevation: androidx.compose.ui.unit.Dp, shape: Shape? = null): Modifier = inert("shadow")
fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = inert("drawBehind")
fun Modifier.drawWithContent(onDraw: Any): Modifier = inert("drawWithContent")
