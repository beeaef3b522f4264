// Stands in for androidx.compose.foundation.layout: Column and Row are shown as vertical and
// horizontal LinearLayouts, Box as a FrameLayout; size and padding modifiers are kept, not laid out.
@file:Suppress("unused", "FunctionName")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LinearPolicy
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = inert("weight", weight)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = inert("align", alignment)
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = inert("weight", weight)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = inert("align", alignment)
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = inert("align", alignment)
    fun Modifier.matchParentSize(): Modifier = inert("matchParentSize")
}

interface BoxWithConstraintsScope : BoxScope {
    val maxWidth: Dp
    val maxHeight: Dp
}

object ColumnScopeInstance : ColumnScope
object RowScopeInstance : RowScope
object BoxScopeInstance : BoxScope

/** The measure policies of Column and Row, told apart by the view host. */
class RowColumnMeasurePolicy(override val vertical: Boolean) : LinearPolicy

/** The measure policy of a Column with these arrangement and alignment. */
fun columnMeasurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Any?, changed: Int): Any = RowColumnMeasurePolicy(true)

/** The measure policy of a Row with these arrangement and alignment. */
fun rowMeasurePolicy(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Any?, changed: Int): Any = RowColumnMeasurePolicy(false)

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    /** Places children [space] apart. */
    data class SpacedAligned(val space: Dp) : HorizontalOrVertical
    private data class Named(val name: String) : HorizontalOrVertical

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    fun spacedBy(space: Dp): HorizontalOrVertical = SpacedAligned(space)
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = SpacedAligned(space)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = SpacedAligned(space)

    /** spacedBy(space) for Java callers, the space in dp. */
    @JvmStatic fun spacedBy(space: Float): SpacedAligned = SpacedAligned(Dp(space))
}

/**
 * Unlike Compose, this stub ignores verticalArrangement and horizontalAlignment, so children are
 * neither spaced nor aligned as asked.
 */
@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) = emitNode(LayoutNode.Kind.COLUMN, modifier) { ColumnScopeInstance.content() }

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) = emitNode(LayoutNode.Kind.ROW, modifier) { RowScopeInstance.content() }

/**
 * Unlike Compose, this stub ignores contentAlignment and propagateMinConstraints.
 */
@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {},
) = emitNode(LayoutNode.Kind.BOX, modifier) { BoxScopeInstance.content() }

@Composable
fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) = emitNode(LayoutNode.Kind.BOX, modifier) {
    object : BoxWithConstraintsScope {
        /**
         * The width is always infinite in this stub, whereas Compose takes maxWidth and maxHeight
         * from the incoming constraints.
         */
        override val maxWidth = Dp(Float.POSITIVE_INFINITY)
        override val maxHeight = Dp(Float.POSITIVE_INFINITY)
    }.content()
}

/** Box(modifier) with no content, the composer and flags passed last. */
fun Box(modifier: Modifier, composer: Any?, changed: Int) = Box(modifier)

/** The measure policy of a Box with this alignment: nothing is measured here. */
fun rememberBoxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean, composer: Any?, changed: Int): Any = BoxMeasurePolicy

private object BoxMeasurePolicy

/** The scope of BoxWithConstraints' content, made from the subcompose scope and the constraints. */
class BoxWithConstraintsScopeImpl(@JvmField val scope: Any?, @JvmField val constraints: Long) : BoxWithConstraintsScope {
    /**
     * The constraints are kept but never read, so both bounds are always infinite, unlike Compose.
     */
    override val maxWidth: Dp get() = Dp(Float.POSITIVE_INFINITY)
    override val maxHeight: Dp get() = Dp(Float.POSITIVE_INFINITY)
}

@Composable
fun Spacer(modifier: Modifier = Modifier) = emitNode(LayoutNode.Kind.BOX, modifier)

/** Spacer(modifier) with the composer and flags passed last. */
fun Spacer(modifier: Modifier, composer: Any?, changed: Int) = Spacer(modifier)

interface PaddingValues

data class PaddingValuesImpl(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : PaddingValues

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(start, top, end, bottom)

class WindowInsets {
    companion object
}

/**
 * Both insets give an empty WindowInsets with no sizes, whereas Compose reflects the system's
 * actual bars.
 */
val WindowInsets.Companion.safeDrawing: WindowInsets get() = WindowInsets()
val WindowInsets.Companion.systemBars: WindowInsets get() = WindowInsets()

fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = inert("windowInsetsPadding")

/** The element of consumeWindowInsets(paddingValues): marks the padding as consumed for its content. */
data class PaddingValuesConsumingModifier(val paddingValues: Any?) : androidx.compose.ui.Modifier.Element
fun Modifier.padding(all: Dp): Modifier = inert("padding", all)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = inert("padding", horizontal to vertical)
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    inert("padding", PaddingValues(start, top, end, bottom))
fun Modifier.padding(paddingValues: PaddingValues): Modifier = inert("padding", paddingValues)
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = inert("fillMaxSize", fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = inert("fillMaxWidth", fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = inert("fillMaxHeight", fraction)
fun Modifier.size(size: Dp): Modifier = inert("size", size)
fun Modifier.size(width: Dp, height: Dp): Modifier = inert("size", width to height)
fun Modifier.width(width: Dp): Modifier = inert("width", width)
fun Modifier.height(height: Dp): Modifier = inert("height", height)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = inert("widthIn", min to max)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = inert("heightIn", min to max)
fun Modifier.wrapContentSize(): Modifier = inert("wrapContentSize")
fun Modifier.wrapContentHeight(align: Alignment.Vertical? = null, unbounded: Boolean = false): Modifier = inert("wrapContentHeight")
/**
 * Compose requires ratio > 0 and throws otherwise; this stub records any ratio and ignores
 * matchHeightConstraintsFirst.
 */
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = inert("aspectRatio", ratio)
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = inert("offset", x to y)
fun Modifier.offset(offset: androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset): Modifier = inert("offset")
fun Modifier.statusBarsPadding(): Modifier = inert("statusBarsPadding")
fun Modifier.navigationBarsPadding(): Modifier = inert("navigationBarsPadding")
