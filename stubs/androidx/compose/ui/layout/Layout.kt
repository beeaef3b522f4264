// Stands in for androidx.compose.ui.layout: scaling modes and positioning callbacks as values.
@file:Suppress("unused")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.inert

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

interface LayoutCoordinates

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = inert("onGloballyPositioned")
fun Modifier.onSizeChanged(onSizeChanged: (androidx.compose.ui.unit.IntSize) -> Unit): Modifier = inert("onSizeChanged")
fun Modifier.layoutId(layoutId: Any): Modifier = inert("layoutId", layoutId)
