// Stands in for androidx.compose.foundation: clickable is a click listener on the node's view,
// images are ImageViews, Canvas an empty view; scrolling and drawing modifiers are kept, not run.
@file:Suppress("unused", "FunctionName")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.DescriptionElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.inert
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

/**
 * Maps foundation calls onto layout nodes: clicks add a ClickableElement and images set an image
 * node's bitmap or drawable, but background, border and scroll modifiers are only recorded, so
 * nothing is drawn or scrolled, unlike the library.
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = this then ClickableElement(enabled, onClick)

fun Modifier.clickable(
    interactionSource: Any?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = this then ClickableElement(enabled, onClick)

/**
 * Unlike the library, onLongClick and onDoubleClick are dropped here and only onClick is kept.
 */
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = this then ClickableElement(enabled, onClick)

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = inert("background", color)
/** background with a colour in its packed form. */
fun Modifier.background(color: Long, shape: Shape = RectangleShape): Modifier = inert("background", Color(color))
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = inert("background", brush)
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = inert("border", color)
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = inert("border", border)

data class BorderStroke(val width: Dp, val brush: Any?)

class ScrollState(initial: Int) {
    private val state = mutableStateOf(initial)
    val value: Int get() = state.value
    val maxValue: Int get() = Int.MAX_VALUE
    // Returns 0f, where the library returns the distance actually scrolled.
    suspend fun scrollTo(value: Int): Float {
        state.value = value
        return 0f
    }
    // Jumps straight to the value instead of animating, unlike the library.
    suspend fun animateScrollTo(value: Int) {
        state.value = value
    }
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true): Modifier = inert("verticalScroll", state)
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true): Modifier = inert("horizontalScroll", state)

@Composable
fun isSystemInDarkTheme(): Boolean {
    val context = androidx.compose.ui.platform.LocalContext.current
    val mode = context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
    return mode == android.content.res.Configuration.UI_MODE_NIGHT_YES
}

/**
 * alignment, contentScale, alpha and colorFilter are ignored here, unlike the library.
 */
@Composable
fun Image(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) = emitNode(LayoutNode.Kind.IMAGE, modifier, { this.bitmap = bitmap.bitmap; description = contentDescription })

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) = emitNode(LayoutNode.Kind.IMAGE, modifier, { showPainter(painter); description = contentDescription })

/** Shows what a painter holds on an image node. */
fun LayoutNode.showPainter(painter: Painter?) {
    when (painter) {
        is BitmapPainter -> bitmap = painter.image.bitmap
        is ResourcePainter -> drawable = (androidx.compose.runtime.currentComposer as androidx.compose.runtime.ComposerImpl).context.getDrawable(painter.id)
        else -> {}
    }
}

/** Image(image, contentDescription, modifier, contentScale) with the composer and flags passed last:
 * a bitmap or a painter, else an empty painter. */
fun Image(image: Any?, contentDescription: String?, modifier: Modifier?, contentScale: Any?, composer: Any?, changed: Int, default: Int) {
    val scale = contentScale as? ContentScale ?: ContentScale.Fit
    when (image) {
        is ImageBitmap -> Image(image, contentDescription, modifier ?: Modifier, contentScale = scale)
        is Painter -> Image(image, contentDescription, modifier ?: Modifier, contentScale = scale)
        else -> Image(Painter(), contentDescription, modifier ?: Modifier, contentScale = scale)
    }
}

/** isSystemInDarkTheme with the composer passed. */
fun isSystemInDarkTheme(composer: Any?): Boolean = isSystemInDarkTheme()

/** Draws [indication] for the interactions of [interactionSource]: kept, not drawn. */
fun Modifier.indication(interactionSource: Any?, indication: Any?): Modifier =
    this.then(androidx.compose.ui.InertElement("indication", indication))

/**
 * onDraw is never called, so nothing is drawn, unlike the library.
 */
@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = emitNode(LayoutNode.Kind.BOX, modifier)

@Composable
fun Canvas(modifier: Modifier, contentDescription: String, onDraw: DrawScope.() -> Unit) =
    emitNode(LayoutNode.Kind.BOX, modifier then DescriptionElement(contentDescription))

/**
 * Returns the modifier unchanged, where the library makes the node focusable.
 */
fun Modifier.focusable(enabled: Boolean = true): Modifier = this

annotation class ExperimentalFoundationApi
