// Stands in for androidx.compose.ui.layout: scaling modes, positioning callbacks and the measure
// types as values. Nothing is measured or placed here: a placeable has no size, and placing it
// does nothing. Constraints and offsets are passed packed.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.inert
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class ContentScale private constructor(val name: String) {
    companion object {
        val Crop = ContentScale("Crop")
        val Fit = ContentScale("Fit")
        val FillBounds = ContentScale("FillBounds")
        val FillWidth = ContentScale("FillWidth")
        val FillHeight = ContentScale("FillHeight")
        val Inside = ContentScale("Inside")
        val None = ContentScale("None")
    }
}

interface LayoutCoordinates {
    val isAttached: Boolean get() = false
    val size: IntSize get() = IntSize.Zero
}

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = inert("onGloballyPositioned")
fun Modifier.onSizeChanged(onSizeChanged: (androidx.compose.ui.unit.IntSize) -> Unit): Modifier = inert("onSizeChanged")
fun Modifier.layoutId(layoutId: Any): Modifier = inert("layoutId", layoutId)

/** The layout id a measurable carries. */
interface LayoutIdParentData {
    val layoutId: Any?
}

val Measurable.layoutId: Any? get() = (this as? LayoutIdParentData)?.layoutId

/** An alignment line, known by its name. */
open class AlignmentLine(val name: String) {
    companion object {
        const val Unspecified = Int.MIN_VALUE
    }
}

val FirstBaseline = AlignmentLine("FirstBaseline")
val LastBaseline = AlignmentLine("LastBaseline")

interface Measured {
    /** The position of an alignment line, none here. */
    operator fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified
}

/** A measured child: its size and the offset (packed) from where it is placed to where it shows. */
open class Placeable : Measured {
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var apparentToRealOffset: Long = 0L

    open fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {}
    open fun placeAt(position: Long, zIndex: Float, layer: GraphicsLayer) {}

    /** Where children are placed; each place call does nothing here. The companion's statics are
     * the place calls as made on a given scope. */
    open class PlacementScope {
        open val parentLayoutDirection: LayoutDirection get() = LayoutDirection.Ltr
        open val parentWidth: Int get() = 0

        fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {}

        companion object {
            @JvmStatic fun getParentLayoutDirection(scope: PlacementScope): LayoutDirection = scope.parentLayoutDirection
            @JvmStatic fun getParentWidth(scope: PlacementScope): Int = scope.parentWidth
            @JvmStatic fun handleMotionFrameOfReferencePlacement(scope: PlacementScope, placeable: Placeable) {}
            @JvmStatic fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = scope.place(placeable, x, y, 0f)
            @JvmStatic fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = scope.place(placeable, x, y, 0f)
            @JvmStatic fun placeRelativeWithLayer(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = scope.place(placeable, x, y, 0f)
        }
    }
}

interface Measurable {
    fun measure(constraints: Long): Placeable = Placeable()
}

interface MeasureResult

/** The result of MeasureScope.layout. */
class LayoutResult(val width: Int, val height: Int, val placement: Function1<*, *>) : MeasureResult

interface MeasureScope {
    fun roundToPx(dp: Float): Int = Math.round(dp)
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Function1<*, *>): MeasureResult =
        LayoutResult(width, height, placementBlock)
    fun isLookingAhead(): Boolean = false
}

fun interface MeasurePolicy {
    fun measure(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult
}

interface SubcomposeMeasureScope : MeasureScope {
    fun subcompose(slotId: Any?, content: Function2<*, *, *>): List<Any?>
}

/** The subcompositions of a SubcomposeLayout node. */
class LayoutNodeSubcompositionsState {
    /** A subcomposition's state: whether it is active. */
    class NodeState {
        @JvmField val activeState: MutableState<Any?> = mutableStateOf(true)
    }
}
